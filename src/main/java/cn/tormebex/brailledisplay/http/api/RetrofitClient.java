package cn.tormebex.brailledisplay.http.api;

/**
 * The name the models use for the client that RetrofitClient2Chinese holds.
 */
public class RetrofitClient extends RetrofitClient2Chinese {
}
