/*
 * Stand-in for the application server's native library (libjcc) where Java components run
 * outside the server: the pseudo C++ objects of com.sybase.CORBA.PseudoCppProfile (the server's
 * own objects, such as pseudo://cpp/libjdispatch/Jaguar/JavatoServer) and the calls of
 * com.sybase.jaguar.util.JSystem. Each call is handed on to the Java class
 * com.sybase.jaguar.standin.NativeHost, which serves them from the application-server stand-in.
 * Built by .ci/run into stubs/jaguar/lib/libjcc.so (gcc -shared -fPIC with the JDK headers);
 * the ORB loads it from java.library.path.
 */
#include <jni.h>

static jclass host(JNIEnv *env)
{
    return (*env)->FindClass(env, "com/sybase/jaguar/standin/NativeHost");
}

static jobject callObject(JNIEnv *env, const char *name, const char *sig, jvalue *args)
{
    jclass c = host(env);
    jmethodID m;
    if (c == NULL || (m = (*env)->GetStaticMethodID(env, c, name, sig)) == NULL)
        return NULL;
    return (*env)->CallStaticObjectMethodA(env, c, m, args);
}

static jlong callLong(JNIEnv *env, const char *name, jbyteArray ref)
{
    jclass c = host(env);
    jmethodID m;
    jvalue args[1];
    if (c == NULL || (m = (*env)->GetStaticMethodID(env, c, name, "([B)J")) == NULL)
        return -1;
    args[0].l = ref;
    return (*env)->CallStaticLongMethodA(env, c, m, args);
}

JNIEXPORT jbyteArray JNICALL Java_com_sybase_CORBA_PseudoCppProfile_newObjectRef(JNIEnv *env, jclass cls, jstring url)
{
    jvalue args[1];
    args[0].l = url;
    return callObject(env, "newObjectRef", "(Ljava/lang/String;)[B", args);
}

JNIEXPORT jlong JNICALL Java_com_sybase_CORBA_PseudoCppProfile_dupObjectRef(JNIEnv *env, jclass cls, jbyteArray ref)
{
    return callLong(env, "dupObjectRef", ref);
}

JNIEXPORT jlong JNICALL Java_com_sybase_CORBA_PseudoCppProfile_deleteObjectRef(JNIEnv *env, jclass cls, jbyteArray ref)
{
    return callLong(env, "deleteObjectRef", ref);
}

JNIEXPORT jbyteArray JNICALL Java_com_sybase_CORBA_PseudoCppProfile_invoke(JNIEnv *env, jclass cls, jbyteArray ref, jbyteArray request, jint length)
{
    jvalue args[3];
    args[0].l = ref;
    args[1].l = request;
    args[2].i = length;
    return callObject(env, "invoke", "([B[BI)[B", args);
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_util_JSystem_getServerName(JNIEnv *env, jclass cls)
{
    return callObject(env, "getServerName", "()Ljava/lang/String;", NULL);
}

JNIEXPORT jboolean JNICALL Java_com_sybase_jaguar_util_JSystem_logMessages(JNIEnv *env, jclass cls, jboolean timeStamp, jstring message)
{
    jclass c = host(env);
    jmethodID m;
    jvalue args[2];
    if (c == NULL || (m = (*env)->GetStaticMethodID(env, c, "logMessages", "(ZLjava/lang/String;)Z")) == NULL)
        return JNI_FALSE;
    args[0].z = timeStamp;
    args[1].l = message;
    return (*env)->CallStaticBooleanMethodA(env, c, m, args);
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_util_JSystem_getEnv(JNIEnv *env, jclass cls, jstring name)
{
    jvalue args[1];
    args[0].l = name;
    return callObject(env, "getEnv", "(Ljava/lang/String;)Ljava/lang/String;", args);
}
