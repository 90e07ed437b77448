/*
 * Stand-in for the app's native library libsh (the natives of cn.galvalin.fgame.util.MaiboNative).
 * Only the natives that callers reach are here: a(Context)/b(Context) (set-up, nothing to do),
 * d(text, key) the keyed request signature, f(text) the digest, g()/h() the SMS service's key and
 * secret, which are the stand-in SMS service's own values. Digests go through the JDK's
 * java.security.MessageDigest: f = MD5 hex of the UTF-8 text, d = MD5 hex of text + key.
 */
#include <jni.h>
#include <string.h>

#define STUB_SMS_APPKEY "stub-sms-appkey"
#define STUB_SMS_SECRET "stub-sms-secret"

static jstring md5_hex(JNIEnv *env, jstring text)
{
    static const char hex[] = "0123456789abcdef";
    char out[33];
    jclass str_cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID get_bytes = (*env)->GetMethodID(env, str_cls, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray bytes = (jbyteArray) (*env)->CallObjectMethod(env, text, get_bytes, (*env)->NewStringUTF(env, "UTF-8"));
    if ((*env)->ExceptionCheck(env)) return NULL;

    jclass md_cls = (*env)->FindClass(env, "java/security/MessageDigest");
    jmethodID get_instance = (*env)->GetStaticMethodID(env, md_cls, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;");
    jobject md = (*env)->CallStaticObjectMethod(env, md_cls, get_instance, (*env)->NewStringUTF(env, "MD5"));
    if ((*env)->ExceptionCheck(env)) return NULL;
    jmethodID digest = (*env)->GetMethodID(env, md_cls, "digest", "([B)[B");
    jbyteArray sum = (jbyteArray) (*env)->CallObjectMethod(env, md, digest, bytes);
    if ((*env)->ExceptionCheck(env)) return NULL;

    jbyte raw[16];
    (*env)->GetByteArrayRegion(env, sum, 0, 16, raw);
    for (int i = 0; i < 16; i++) {
        out[2 * i] = hex[(raw[i] >> 4) & 0x0f];
        out[2 * i + 1] = hex[raw[i] & 0x0f];
    }
    out[32] = '\0';
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT void JNICALL Java_cn_galvalin_fgame_util_MaiboNative_a(JNIEnv *env, jclass cls, jobject context)
{
}

JNIEXPORT void JNICALL Java_cn_galvalin_fgame_util_MaiboNative_b(JNIEnv *env, jclass cls, jobject context)
{
}

JNIEXPORT jstring JNICALL Java_cn_galvalin_fgame_util_MaiboNative_d(JNIEnv *env, jclass cls, jstring text, jstring key)
{
    jclass str_cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID concat = (*env)->GetMethodID(env, str_cls, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring joined = (jstring) (*env)->CallObjectMethod(env, text, concat, key);
    if ((*env)->ExceptionCheck(env)) return NULL;
    return md5_hex(env, joined);
}

JNIEXPORT jstring JNICALL Java_cn_galvalin_fgame_util_MaiboNative_f(JNIEnv *env, jclass cls, jstring text)
{
    return md5_hex(env, text);
}

JNIEXPORT jstring JNICALL Java_cn_galvalin_fgame_util_MaiboNative_g(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, STUB_SMS_APPKEY);
}

JNIEXPORT jstring JNICALL Java_cn_galvalin_fgame_util_MaiboNative_h(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, STUB_SMS_SECRET);
}
