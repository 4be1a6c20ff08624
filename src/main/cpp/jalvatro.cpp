// libjalvatro: the Android ABI name of the machine the library was built for.
#include <jni.h>

static const char *abi() {
#if defined(__aarch64__)
    return "arm64-v8a";
#elif defined(__arm__)
    return "armeabi-v7a";
#elif defined(__x86_64__)
    return "x86_64";
#elif defined(__i386__)
    return "x86";
#else
    return "unknown";
#endif
}

extern "C" JNIEXPORT jstring JNICALL Java_com_jalvatro_sdk_Jalvatro_getABI(JNIEnv *env, jobject) { return env->NewStringUTF(abi()); }
extern "C" JNIEXPORT jstring JNICALL Java_com_jalvatro_sdk_JalvatroLibLoader_getABI(JNIEnv *env, jobject) { return env->NewStringUTF(abi()); }
