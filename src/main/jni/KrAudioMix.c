/*
 * The native half of cn.tormebex.audiomix.KrAudioMix: two channels of 16-bit little-endian PCM
 * are queued; getMixSample fills the buffer with their sum, clipped to 16 bits, and consumes what
 * it used. A channel that ran dry adds silence. The call's audio thread and the capture thread
 * both reach a mixer, so each holds its lock.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>
#include <pthread.h>

typedef struct {
    uint8_t *data;
    size_t len;
    size_t cap;
} Channel;

typedef struct {
    Channel a;
    Channel b;
    pthread_mutex_t lock;
} Mixer;

static void push(JNIEnv *env, Mixer *m, Channel *ch, jbyteArray pcm, jint len) {
    /* The app passes the sample rate (44100) as the length, so at most the whole array is taken. */
    jsize size = (*env)->GetArrayLength(env, pcm);
    if (len > size) len = size;
    if (len <= 0) return;
    pthread_mutex_lock(&m->lock);
    if (ch->len + len > ch->cap) {
        size_t cap = (ch->len + len) * 2;
        ch->data = realloc(ch->data, cap);
        ch->cap = cap;
    }
    (*env)->GetByteArrayRegion(env, pcm, 0, len, (jbyte *) (ch->data + ch->len));
    ch->len += len;
    pthread_mutex_unlock(&m->lock);
}

static int sample(const Channel *ch, size_t at) {
    if (at + 2 > ch->len) return 0;
    return (int16_t) (ch->data[at] | (ch->data[at + 1] << 8));
}

static void consume(Channel *ch, size_t n) {
    /* Only whole samples were used; an odd trailing byte waits for its other half. */
    if (n > ch->len) n = ch->len & ~(size_t) 1;
    memmove(ch->data, ch->data + n, ch->len - n);
    ch->len -= n;
}

JNIEXPORT jlong JNICALL Java_cn_tormebex_audiomix_KrAudioMix_createKrAudioMix(JNIEnv *env, jclass cls) {
    Mixer *m = calloc(1, sizeof(Mixer));
    pthread_mutex_init(&m->lock, NULL);
    return (jlong) (intptr_t) m;
}

JNIEXPORT void JNICALL Java_cn_tormebex_audiomix_KrAudioMix_jniPushChannelA(JNIEnv *env, jclass cls, jlong sr, jbyteArray pcm, jint len) {
    Mixer *m = (Mixer *) (intptr_t) sr;
    push(env, m, &m->a, pcm, len);
}

JNIEXPORT void JNICALL Java_cn_tormebex_audiomix_KrAudioMix_jniPushChannelB(JNIEnv *env, jclass cls, jlong sr, jbyteArray pcm, jint len) {
    Mixer *m = (Mixer *) (intptr_t) sr;
    push(env, m, &m->b, pcm, len);
}

JNIEXPORT void JNICALL Java_cn_tormebex_audiomix_KrAudioMix_jniGetMixSample(JNIEnv *env, jclass cls, jlong sr, jbyteArray dst) {
    Mixer *m = (Mixer *) (intptr_t) sr;
    jsize n = (*env)->GetArrayLength(env, dst) & ~1;
    jbyte *out = (*env)->GetByteArrayElements(env, dst, NULL);
    pthread_mutex_lock(&m->lock);
    for (jsize i = 0; i < n; i += 2) {
        int s = sample(&m->a, i) + sample(&m->b, i);
        if (s > 32767) s = 32767;
        if (s < -32768) s = -32768;
        out[i] = (jbyte) (s & 0xff);
        out[i + 1] = (jbyte) ((s >> 8) & 0xff);
    }
    consume(&m->a, n);
    consume(&m->b, n);
    pthread_mutex_unlock(&m->lock);
    (*env)->ReleaseByteArrayElements(env, dst, out, 0);
}
