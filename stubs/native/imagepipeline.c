/*
 * Stand-in for Fresco 0.12's native library libimagepipeline, which has no build for the JVM host:
 * only the natives of com.facebook.imagepipeline.memory.NativeMemoryChunk (the memory behind
 * Fresco's pooled byte buffers, which every image fetch goes through). Plain malloc/memcpy.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>

#define PTR(p) ((void *) (intptr_t) (p))

JNIEXPORT jlong JNICALL Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeAllocate(JNIEnv *env, jclass cls, jint size)
{
    return (jlong) (intptr_t) malloc(size);
}

JNIEXPORT void JNICALL Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeFree(JNIEnv *env, jclass cls, jlong ptr)
{
    free(PTR(ptr));
}

JNIEXPORT void JNICALL Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeCopyToByteArray(JNIEnv *env, jclass cls, jlong ptr, jbyteArray array, jint offset, jint count)
{
    (*env)->SetByteArrayRegion(env, array, offset, count, (const jbyte *) PTR(ptr));
}

JNIEXPORT void JNICALL Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeCopyFromByteArray(JNIEnv *env, jclass cls, jlong ptr, jbyteArray array, jint offset, jint count)
{
    (*env)->GetByteArrayRegion(env, array, offset, count, (jbyte *) PTR(ptr));
}

JNIEXPORT void JNICALL Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeMemcpy(JNIEnv *env, jclass cls, jlong dst, jlong src, jint count)
{
    memcpy(PTR(dst), PTR(src), count);
}

JNIEXPORT jbyte JNICALL Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_nativeReadByte(JNIEnv *env, jclass cls, jlong ptr)
{
    return *((jbyte *) PTR(ptr));
}
