/*
 * Stand-in for the application server's native side (its HTTP listener, security and in-process
 * objects) that the Java classes it hosts call through native methods: JaguarConnection,
 * JaguarServer, JSystem, JUtil, PseudoCppProfile and the in-process socket (CORBA.local.Socket).
 * Each native method hands its arguments, boxed, to
 * the static method call(String name, Object self, Object[] args) of the Java class
 * com.sybase.jaguar.standin.ServletHost, which does the host's work; name is "Class.method".
 * .ci/run builds it with gcc into stubs/ase/lib/libjaguarhost.so.
 */
#include <jni.h>
#include <stddef.h>

static jobject call(JNIEnv *env, const char *name, jobject self, jobject *args, int n)
{
    jclass host = (*env)->FindClass(env, "com/sybase/jaguar/standin/ServletHost");
    if (host == NULL)
        return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, host, "call",
        "(Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    if (m == NULL)
        return NULL;
    jclass objectClass = (*env)->FindClass(env, "java/lang/Object");
    jobjectArray array = (*env)->NewObjectArray(env, n, objectClass, NULL);
    for (int i = 0; i < n; i++)
        (*env)->SetObjectArrayElement(env, array, i, args[i]);
    return (*env)->CallStaticObjectMethod(env, host, m, (*env)->NewStringUTF(env, name), self, array);
}

static jobject box(JNIEnv *env, const char *cls, const char *sig, jint v)
{
    jclass c = (*env)->FindClass(env, cls);
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", sig), v);
}

static jobject boxz(JNIEnv *env, jboolean v)
{
    jclass c = (*env)->FindClass(env, "java/lang/Boolean");
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(Z)V"), v);
}

static jobject boxj(JNIEnv *env, jlong v)
{
    jclass c = (*env)->FindClass(env, "java/lang/Long");
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(J)V"), v);
}

static jint unboxi(JNIEnv *env, jobject r)
{
    if (r == NULL || (*env)->ExceptionCheck(env))
        return 0;
    jclass c = (*env)->FindClass(env, "java/lang/Number");
    return (*env)->CallIntMethod(env, r, (*env)->GetMethodID(env, c, "intValue", "()I"));
}

static jlong unboxj(JNIEnv *env, jobject r)
{
    if (r == NULL || (*env)->ExceptionCheck(env))
        return 0;
    jclass c = (*env)->FindClass(env, "java/lang/Number");
    return (*env)->CallLongMethod(env, r, (*env)->GetMethodID(env, c, "longValue", "()J"));
}

static jboolean unboxz(JNIEnv *env, jobject r)
{
    if (r == NULL || (*env)->ExceptionCheck(env))
        return JNI_FALSE;
    jclass c = (*env)->FindClass(env, "java/lang/Boolean");
    return (*env)->CallBooleanMethod(env, r, (*env)->GetMethodID(env, c, "booleanValue", "()Z"));
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_setStatusCode__I(JNIEnv *env, jobject self, jint a0)
{
    jobject args[1] = { box(env, "java/lang/Integer", "(I)V", a0) };
    jobject r = call(env, "JaguarConnection.setStatusCode", self, args, 1);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_setStatusCode__ILjava_lang_String_2(JNIEnv *env, jobject self, jint a0, jstring a1)
{
    jobject args[2] = { box(env, "java/lang/Integer", "(I)V", a0), a1 };
    jobject r = call(env, "JaguarConnection.setStatusCode", self, args, 2);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_setServletName(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.setServletName", self, args, 1);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_setContextPath(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.setContextPath", self, args, 1);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_setServletPath(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.setServletPath", self, args, 1);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_setPathInfo(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.setPathInfo", self, args, 1);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_setWebApplication(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.setWebApplication", self, args, 1);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_setFilePath(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.setFilePath", self, args, 1);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_setMimeType(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.setMimeType", self, args, 1);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_setUnavailSeconds(JNIEnv *env, jobject self, jint a0)
{
    jobject args[1] = { box(env, "java/lang/Integer", "(I)V", a0) };
    jobject r = call(env, "JaguarConnection.setUnavailSeconds", self, args, 1);
    (void) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getMethod(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getMethod", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getQueryString(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getQueryString", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getPathInfo(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getPathInfo", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getServletPath(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getServletPath", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getContextPath(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getContextPath", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getServletName(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getServletName", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getRequestURI(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getRequestURI", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getPathTranslated(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getPathTranslated", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getContentType(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getContentType", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getScheme(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getScheme", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getRealPath(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.getRealPath", self, args, 1);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getServerVariable(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.getServerVariable", self, args, 1);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getHeader(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.getHeader", self, args, 1);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getHeaderNames(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getHeaderNames", self, args, 0);
    return (jstring) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_sendRedirect(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.sendRedirect", self, args, 1);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_sendError(JNIEnv *env, jobject self, jint a0, jstring a1)
{
    jobject args[2] = { box(env, "java/lang/Integer", "(I)V", a0), a1 };
    jobject r = call(env, "JaguarConnection.sendError", self, args, 2);
    (void) r;
}

JNIEXPORT jint JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getData(JNIEnv *env, jobject self, jbyteArray a0, jint a1, jint a2)
{
    jobject args[3] = { a0, box(env, "java/lang/Integer", "(I)V", a1), box(env, "java/lang/Integer", "(I)V", a2) };
    jobject r = call(env, "JaguarConnection.getData", self, args, 3);
    return unboxi(env, r);
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_writeHeaders(JNIEnv *env, jobject self, jbyteArray a0, jint a1, jint a2, jbyteArray a3, jint a4, jint a5)
{
    jobject args[6] = { a0, box(env, "java/lang/Integer", "(I)V", a1), box(env, "java/lang/Integer", "(I)V", a2), a3, box(env, "java/lang/Integer", "(I)V", a4), box(env, "java/lang/Integer", "(I)V", a5) };
    jobject r = call(env, "JaguarConnection.writeHeaders", self, args, 6);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_writeClient(JNIEnv *env, jobject self, jbyteArray a0, jint a1, jint a2)
{
    jobject args[3] = { a0, box(env, "java/lang/Integer", "(I)V", a1), box(env, "java/lang/Integer", "(I)V", a2) };
    jobject r = call(env, "JaguarConnection.writeClient", self, args, 3);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_finish(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.finish", self, args, 0);
    (void) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_logRequest(JNIEnv *env, jobject self, jint a0, jint a1)
{
    jobject args[2] = { box(env, "java/lang/Integer", "(I)V", a0), box(env, "java/lang/Integer", "(I)V", a1) };
    jobject r = call(env, "JaguarConnection.logRequest", self, args, 2);
    (void) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getRequestedSessionId(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getRequestedSessionId", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jboolean JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_isRequestedSessionIdFromCookie(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.isRequestedSessionIdFromCookie", self, args, 0);
    return unboxz(env, r);
}

JNIEXPORT jboolean JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_isRequestedSessionIdFromUrl(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.isRequestedSessionIdFromUrl", self, args, 0);
    return unboxz(env, r);
}

JNIEXPORT jobjectArray JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getCookies(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getCookies", self, args, 0);
    return (jobjectArray) r;
}

JNIEXPORT jobjectArray JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getHeaders(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.getHeaders", self, args, 1);
    return (jobjectArray) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getRequestedSecuritySessionId(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getRequestedSecuritySessionId", self, args, 0);
    return (jstring) r;
}

JNIEXPORT jboolean JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_isRequestedSecuritySessionIdFromCookie(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.isRequestedSecuritySessionIdFromCookie", self, args, 0);
    return unboxz(env, r);
}

JNIEXPORT jboolean JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_isRequestedSecuritySessionIdFromUrl(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.isRequestedSecuritySessionIdFromUrl", self, args, 0);
    return unboxz(env, r);
}

JNIEXPORT jboolean JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_authenticate(JNIEnv *env, jobject self, jbyteArray a0, jint a1, jbyteArray a2, jint a3)
{
    jobject args[4] = { a0, box(env, "java/lang/Integer", "(I)V", a1), a2, box(env, "java/lang/Integer", "(I)V", a3) };
    jobject r = call(env, "JaguarConnection.authenticate", self, args, 4);
    return unboxz(env, r);
}

JNIEXPORT jboolean JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_isAuthenticatedRequest(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.isAuthenticatedRequest", self, args, 0);
    return unboxz(env, r);
}

JNIEXPORT jbyteArray JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getUserName(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getUserName", self, args, 0);
    return (jbyteArray) r;
}

JNIEXPORT jbyteArray JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getPassword(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getPassword", self, args, 0);
    return (jbyteArray) r;
}

JNIEXPORT jbyteArray JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getPeerX509Der(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getPeerX509Der", self, args, 0);
    return (jbyteArray) r;
}

JNIEXPORT jint JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_getMethodId(JNIEnv *env, jobject self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarConnection.getMethodId", self, args, 0);
    return unboxi(env, r);
}

JNIEXPORT jboolean JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_roleCheck(JNIEnv *env, jobject self, jint a0, jobjectArray a1)
{
    jobject args[2] = { box(env, "java/lang/Integer", "(I)V", a0), a1 };
    jobject r = call(env, "JaguarConnection.roleCheck", self, args, 2);
    return unboxz(env, r);
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_addHttpHeaders(JNIEnv *env, jobject self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarConnection.addHttpHeaders", self, args, 1);
    (void) r;
}

JNIEXPORT jint JNICALL Java_com_sybase_jaguar_servlet_JaguarConnection_AuthorizationService_1IsAuthorized(JNIEnv *env, jobject self, jstring a0, jstring a1, jstring a2, jstring a3, jobjectArray a4, jboolean a5)
{
    jobject args[6] = { a0, a1, a2, a3, a4, boxz(env, a5) };
    jobject r = call(env, "JaguarConnection.AuthorizationService_IsAuthorized", self, args, 6);
    return unboxi(env, r);
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarServer_getMimeType(JNIEnv *env, jclass self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarServer.getMimeType", NULL, args, 1);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarServer_getServerInfo(JNIEnv *env, jclass self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarServer.getServerInfo", NULL, args, 0);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarServer_getDocumentRoot(JNIEnv *env, jclass self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JaguarServer.getDocumentRoot", NULL, args, 0);
    return (jstring) r;
}

JNIEXPORT void JNICALL Java_com_sybase_jaguar_servlet_JaguarServer_logError(JNIEnv *env, jclass self, jstring a0, jboolean a1)
{
    jobject args[2] = { a0, boxz(env, a1) };
    jobject r = call(env, "JaguarServer.logError", NULL, args, 2);
    (void) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_servlet_JaguarServer_getTime(JNIEnv *env, jclass self, jint a0)
{
    jobject args[1] = { box(env, "java/lang/Integer", "(I)V", a0) };
    jobject r = call(env, "JaguarServer.getTime", NULL, args, 1);
    return (jstring) r;
}

JNIEXPORT jint JNICALL Java_com_sybase_jaguar_servlet_JaguarServer_parseTime(JNIEnv *env, jclass self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarServer.parseTime", NULL, args, 1);
    return unboxi(env, r);
}

JNIEXPORT jint JNICALL Java_com_sybase_jaguar_servlet_JaguarServer_spawnStartServlet(JNIEnv *env, jclass self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JaguarServer.spawnStartServlet", NULL, args, 1);
    return unboxi(env, r);
}

JNIEXPORT jlong JNICALL Java_com_sybase_jaguar_servlet_JaguarServer_hash(JNIEnv *env, jclass self, jlong a0, jbyteArray a1, jlong a2)
{
    jobject args[3] = { boxj(env, a0), a1, boxj(env, a2) };
    jobject r = call(env, "JaguarServer.hash", NULL, args, 3);
    return unboxj(env, r);
}

JNIEXPORT jobjectArray JNICALL Java_com_sybase_jaguar_servlet_JaguarServer_getJagHttpListeners(JNIEnv *env, jclass self, jint a0)
{
    jobject args[1] = { box(env, "java/lang/Integer", "(I)V", a0) };
    jobject r = call(env, "JaguarServer.getJagHttpListeners", NULL, args, 1);
    return (jobjectArray) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_util_JSystem_getServerName(JNIEnv *env, jclass self)
{
    jobject args[1] = { NULL };
    jobject r = call(env, "JSystem.getServerName", NULL, args, 0);
    return (jstring) r;
}

JNIEXPORT jboolean JNICALL Java_com_sybase_jaguar_util_JSystem_logMessages(JNIEnv *env, jclass self, jboolean a0, jstring a1)
{
    jobject args[2] = { boxz(env, a0), a1 };
    jobject r = call(env, "JSystem.logMessages", NULL, args, 2);
    return unboxz(env, r);
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_util_JSystem_getEnv(JNIEnv *env, jclass self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "JSystem.getEnv", NULL, args, 1);
    return (jstring) r;
}

JNIEXPORT jstring JNICALL Java_com_sybase_jaguar_util_JUtil_getConfigFilePath(JNIEnv *env, jclass self)
{
    return (jstring) call(env, "JUtil.getConfigFilePath", NULL, NULL, 0);
}

JNIEXPORT jlong JNICALL Java_com_sybase_CORBA_PseudoCppProfile_dupObjectRef(JNIEnv *env, jclass self, jbyteArray a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "PseudoCppProfile.dupObjectRef", NULL, args, 1);
    return unboxj(env, r);
}

JNIEXPORT jlong JNICALL Java_com_sybase_CORBA_PseudoCppProfile_deleteObjectRef(JNIEnv *env, jclass self, jbyteArray a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "PseudoCppProfile.deleteObjectRef", NULL, args, 1);
    return unboxj(env, r);
}

JNIEXPORT jbyteArray JNICALL Java_com_sybase_CORBA_PseudoCppProfile_newObjectRef(JNIEnv *env, jclass self, jstring a0)
{
    jobject args[1] = { a0 };
    jobject r = call(env, "PseudoCppProfile.newObjectRef", NULL, args, 1);
    return (jbyteArray) r;
}

JNIEXPORT jbyteArray JNICALL Java_com_sybase_CORBA_PseudoCppProfile_invoke(JNIEnv *env, jclass self, jbyteArray a0, jbyteArray a1, jint a2)
{
    jobject args[3] = { a0, a1, box(env, "java/lang/Integer", "(I)V", a2) };
    jobject r = call(env, "PseudoCppProfile.invoke", NULL, args, 3);
    return (jbyteArray) r;
}

JNIEXPORT jbyteArray JNICALL Java_com_sybase_CORBA_local_Socket_call(JNIEnv *env, jobject self, jbyteArray a0, jint a1)
{
    jobject args[2] = { a0, box(env, "java/lang/Integer", "(I)V", a1) };
    return (jbyteArray) call(env, "Socket.call", self, args, 2);
}
