package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of chinese2braille: the braille of the text, one result per reading, in the same shape as
 * the braille translation page's reply.
 */
public class Chinese2BrailleBean extends UploadVersion11TranslateContentBean {
}
