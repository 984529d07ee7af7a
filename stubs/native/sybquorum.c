/*
 * Stand-in for the quorum access library (libsybquorum) that QHelper loads: the real library
 * reads and writes the cluster's quorum device, a shared raw disk. This one keeps the quorum in
 * a plain text file at the device path, one fact a line:
 *
 *   defined 1                     the cluster is defined
 *   status <n>                    cluster status (QHELPER_STATUS_ values)
 *   running <0|1>                 boot area: a cluster instance runs
 *   uid <32 hex digits>           cluster identifier
 *   node <name>                   a registered node
 *   inst <id> <status> <beat>     a defined instance, its status and heartbeat counter
 *   val <section> <token> <text>  a configuration value (section 0: cluster, n: instance n)
 *
 * The server stand-in (stubs/ase/bin/dataserver) writes its instance's status and heartbeat
 * lines. Built by .ci/run into stubs/ase/lib/libsybquorum.so (gcc -shared -fPIC with the JDK headers).
 */
#include <fcntl.h>
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/file.h>
#include <time.h>
#include <unistd.h>

#define MAXINST 32
#define NTOKENS 25
#define MAXNODES 64
#define VALSZ 256

/* status codes of the quorum layer, as QHelper.qrmStatusToResKey reads them */
enum { Q_EINVAL = 3, Q_EIOERR = 4, Q_EBADPATH = 5, Q_ETOKEN = 8, Q_ECONTEXT = 9, Q_EBADINSTANCE = 13,
       Q_EBADNODE = 18, Q_EEXISTS = 21 };

typedef struct {
    int defined, status, running;
    char uid[33];
    char nodes[MAXNODES][VALSZ];
    int nnodes;
    int inst[MAXINST + 1], istatus[MAXINST + 1], beat[MAXINST + 1];
    char val[MAXINST + 1][NTOKENS][VALSZ];
} quorum;

/* The lock on <device>.lock that load takes, so that a read, change and write of the device does
 * not overwrite another writer's (the server stand-ins take it too); freeq lets it go. */
static __thread int lockfd = -1;

static void freeq(void *p) {
    free(*(void **)p);
    if (lockfd >= 0) {
        close(lockfd);
        lockfd = -1;
    }
}
/* A quorum image is large: it lives on the heap and is freed when its variable goes out of scope. */
#define QUORUM(v) quorum *v __attribute__((cleanup(freeq))) = calloc(1, sizeof(quorum))

static char *devpath(JNIEnv *env, jobject h) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, h), "qrmDev", "Ljava/lang/String;");
    jstring s = (jstring)(*env)->GetObjectField(env, h, f);
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *p = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return p;
}

/* Raises QuorumException with the status and errno set on the handle. */
static void fail(JNIEnv *env, jobject h, int status, const char *msg) {
    jclass hc = (*env)->GetObjectClass(env, h);
    (*env)->SetIntField(env, h, (*env)->GetFieldID(env, hc, "qrmStatus", "I"), status);
    (*env)->SetIntField(env, h, (*env)->GetFieldID(env, hc, "qrmErrno", "I"), 0);
    (*env)->SetObjectField(env, h, (*env)->GetFieldID(env, hc, "qrmMessage", "Ljava/lang/String;"),
                           (*env)->NewStringUTF(env, msg));
    (*env)->ThrowNew(env, (*env)->FindClass(env, "com/sybase/ase/sdcadmin/quorum/QuorumException"), msg);
}

static int load(JNIEnv *env, jobject h, quorum *q) {
    char *path = devpath(env, h), line[VALSZ + 64], lock[4096];
    FILE *f;
    if (lockfd < 0) {
        snprintf(lock, sizeof lock, "%s.lock", path);
        if ((lockfd = open(lock, O_WRONLY | O_CREAT | O_APPEND, 0666)) >= 0)
            flock(lockfd, LOCK_EX);
    }
    f = fopen(path, "r");
    memset(q, 0, sizeof *q);
    free(path);
    if (!f)
        return 0;
    while (fgets(line, sizeof line, f)) {
        int a, b, c, n = 0;
        line[strcspn(line, "\n")] = 0;
        if (sscanf(line, "defined %d", &a) == 1) q->defined = a;
        else if (sscanf(line, "status %d", &a) == 1) q->status = a;
        else if (sscanf(line, "running %d", &a) == 1) q->running = a;
        else if (!strncmp(line, "uid ", 4)) snprintf(q->uid, sizeof q->uid, "%s", line + 4);
        else if (!strncmp(line, "node ", 5) && q->nnodes < MAXNODES) snprintf(q->nodes[q->nnodes++], VALSZ, "%s", line + 5);
        else if (sscanf(line, "inst %d %d %d", &a, &b, &c) == 3 && a > 0 && a <= MAXINST) {
            q->inst[a] = 1; q->istatus[a] = b; q->beat[a] = c;
        } else if (sscanf(line, "val %d %d %n", &a, &b, &n) == 2 && n > 0 && a >= 0 && a <= MAXINST && b > 0 && b < NTOKENS)
            snprintf(q->val[a][b], VALSZ, "%s", line + n);
    }
    fclose(f);
    return 1;
}

static int save(JNIEnv *env, jobject h, quorum *q) {
    char *path = devpath(env, h);
    FILE *f = fopen(path, "w");
    int i, t;
    free(path);
    if (!f) {
        fail(env, h, Q_EBADPATH, "cannot write the quorum device");
        return 0;
    }
    fprintf(f, "defined %d\nstatus %d\nrunning %d\nuid %s\n", q->defined, q->status, q->running, q->uid);
    for (i = 0; i < q->nnodes; i++)
        fprintf(f, "node %s\n", q->nodes[i]);
    for (i = 1; i <= MAXINST; i++)
        if (q->inst[i])
            fprintf(f, "inst %d %d %d\n", i, q->istatus[i], q->beat[i]);
    for (i = 0; i <= MAXINST; i++)
        for (t = 1; t < NTOKENS; t++)
            if (q->val[i][t][0])
                fprintf(f, "val %d %d %s\n", i, t, q->val[i][t]);
    fclose(f);
    return 1;
}

/* Loads a defined cluster; raises ECONTEXT when the device holds none. */
static int loaddef(JNIEnv *env, jobject h, quorum *q) {
    if (!load(env, h, q) || !q->defined) {
        fail(env, h, Q_ECONTEXT, "no cluster is defined on the quorum device");
        return 0;
    }
    return 1;
}

static int maxinst(quorum *q) {
    int m = atoi(q->val[0][2]);
    return m > 0 && m <= MAXINST ? m : MAXINST;
}

static int checkinst(JNIEnv *env, jobject h, quorum *q, int id, int mustexist) {
    if (id < 1 || id > maxinst(q) || (mustexist && !q->inst[id])) {
        fail(env, h, Q_EBADINSTANCE, "no such instance");
        return 0;
    }
    return 1;
}

static int checksect(JNIEnv *env, jobject h, quorum *q, int section, int token) {
    if (token < 1 || token >= NTOKENS) {
        fail(env, h, Q_ETOKEN, "unknown configuration token");
        return 0;
    }
    return section == 0 || checkinst(env, h, q, section, 1);
}

static void setstr(JNIEnv *env, char *dst, jstring s) {
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(dst, VALSZ, "%s", c);
    for (; *dst; dst++)
        if (*dst == '\n') *dst = ' ';
    (*env)->ReleaseStringUTFChars(env, s, c);
}

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_sybase_ase_sdcadmin_quorum_QHelper_##name

FN(jint, qhelper_1getversion_1compat)(JNIEnv *env, jobject o) { return 3; }
FN(jint, qhelper_1getversion_1current)(JNIEnv *env, jobject o) { return 3; }
FN(jint, qhelper_1getlibversion_1compat)(JNIEnv *env, jobject o) { return 1; }
FN(jint, qhelper_1getlibversion_1current)(JNIEnv *env, jobject o) { return 1; }
FN(jint, qhelper_1getconfig_1charsize)(JNIEnv *env, jobject o, jint id) { return VALSZ - 1; }
FN(jint, qhelper_1getconstant_1int)(JNIEnv *env, jobject o, jint id) { return MAXINST; }

FN(void, qhelper_1create)(JNIEnv *env, jobject o, jobject h, jstring name, jboolean force) {
    QUORUM(q);
    int i;
    if (load(env, h, q) && q->defined && !force) {
        fail(env, h, Q_EEXISTS, "a cluster is already defined on the quorum device");
        return;
    }
    memset(q, 0, sizeof *q);
    q->defined = 1;
    q->status = 6;
    srand((unsigned)time(NULL) ^ (unsigned)getpid());
    for (i = 0; i < 32; i++)
        q->uid[i] = "0123456789abcdef"[rand() % 16];
    setstr(env, q->val[0][1], name);
    strcpy(q->val[0][2], "4");
    strcpy(q->val[0][22], "1");
    strcpy(q->val[0][23], "2");
    save(env, h, q);
}

FN(void, qhelper_1drop_1cluster)(JNIEnv *env, jobject o, jobject h, jint mode) {
    QUORUM(q);
    char *path;
    if (!loaddef(env, h, q))
        return;
    path = devpath(env, h);
    if (unlink(path) != 0)
        fail(env, h, Q_EIOERR, "cannot remove the quorum device");
    free(path);
}

FN(jbyteArray, qhelper_1cluster_1getid)(JNIEnv *env, jobject o, jobject h, jint id) {
    QUORUM(q);
    jbyte b[16];
    jbyteArray a;
    int i;
    if (!loaddef(env, h, q))
        return NULL;
    if (id < 1 || id > 4) {
        fail(env, h, Q_EINVAL, "unknown identifier type");
        return NULL;
    }
    for (i = 0; i < 16; i++) {
        unsigned v = 0;
        sscanf(q->uid + 2 * i, "%2x", &v);
        b[i] = (jbyte)(v ^ (i == 15 ? id : 0));
    }
    a = (*env)->NewByteArray(env, 16);
    (*env)->SetByteArrayRegion(env, a, 0, 16, b);
    return a;
}

FN(jint, qhelper_1cluster_1getstatus)(JNIEnv *env, jobject o, jobject h) {
    QUORUM(q);
    return loaddef(env, h, q) ? q->status : 0;
}

FN(jboolean, qhelper_1cluster_1isdefined)(JNIEnv *env, jobject o, jobject h) {
    QUORUM(q);
    return load(env, h, q) && q->defined;
}

FN(void, qhelper_1instance_1add)(JNIEnv *env, jobject o, jobject h, jstring name, jint id, jstring node, jstring addr) {
    QUORUM(q);
    if (!loaddef(env, h, q) || !checkinst(env, h, q, id, 0))
        return;
    if (q->inst[id]) {
        fail(env, h, Q_EEXISTS, "the instance is already defined");
        return;
    }
    q->inst[id] = 1;
    q->istatus[id] = 6;
    setstr(env, q->val[id][14], name);
    snprintf(q->val[id][6], VALSZ, "%d", id);
    setstr(env, q->val[id][8], node);
    setstr(env, q->val[id][10], addr);
    save(env, h, q);
}

FN(void, qhelper_1instance_1drop)(JNIEnv *env, jobject o, jobject h, jint id) {
    QUORUM(q);
    if (!loaddef(env, h, q) || !checkinst(env, h, q, id, 1))
        return;
    q->inst[id] = 0;
    memset(q->val[id], 0, sizeof q->val[id]);
    save(env, h, q);
}

FN(jint, qhelper_1instance_1getid)(JNIEnv *env, jobject o, jobject h, jstring name) {
    QUORUM(q);
    char n[VALSZ];
    int i;
    if (!loaddef(env, h, q))
        return 0;
    setstr(env, n, name);
    for (i = 1; i <= MAXINST; i++)
        if (q->inst[i] && !strcmp(q->val[i][14], n))
            return i;
    return 0;
}

FN(jint, qhelper_1instance_1getstatus)(JNIEnv *env, jobject o, jobject h, jint id) {
    QUORUM(q);
    return loaddef(env, h, q) && checkinst(env, h, q, id, 1) ? q->istatus[id] : 0;
}

FN(jboolean, qhelper_1instance_1isdefined)(JNIEnv *env, jobject o, jobject h, jint id) {
    QUORUM(q);
    return loaddef(env, h, q) && id >= 1 && id <= MAXINST && q->inst[id];
}

static int findnode(quorum *q, const char *n) {
    int i;
    for (i = 0; i < q->nnodes; i++)
        if (!strcmp(q->nodes[i], n))
            return i;
    return -1;
}

FN(void, qhelper_1register_1node)(JNIEnv *env, jobject o, jobject h, jstring node) {
    QUORUM(q);
    char n[VALSZ];
    if (!loaddef(env, h, q))
        return;
    setstr(env, n, node);
    if (findnode(q, n) >= 0) {
        fail(env, h, Q_EEXISTS, "the node is already registered");
        return;
    }
    if (q->nnodes < MAXNODES)
        strcpy(q->nodes[q->nnodes++], n);
    save(env, h, q);
}

FN(void, qhelper_1unregister_1node)(JNIEnv *env, jobject o, jobject h, jstring node) {
    QUORUM(q);
    char n[VALSZ];
    int i;
    if (!loaddef(env, h, q))
        return;
    setstr(env, n, node);
    if ((i = findnode(q, n)) < 0) {
        fail(env, h, Q_EBADNODE, "the node is not registered");
        return;
    }
    memmove(q->nodes[i], q->nodes[i + 1], (size_t)(q->nnodes - i - 1) * VALSZ);
    q->nnodes--;
    save(env, h, q);
}

FN(jboolean, qhelper_1verify_1node)(JNIEnv *env, jobject o, jobject h, jstring node) {
    QUORUM(q);
    char n[VALSZ];
    if (!loaddef(env, h, q))
        return JNI_FALSE;
    setstr(env, n, node);
    return findnode(q, n) >= 0;
}

FN(jobjectArray, qhelper_1get_1nodes)(JNIEnv *env, jobject o, jobject h) {
    QUORUM(q);
    jobjectArray a;
    int i;
    if (!loaddef(env, h, q))
        return NULL;
    a = (*env)->NewObjectArray(env, q->nnodes, (*env)->FindClass(env, "java/lang/String"), NULL);
    for (i = 0; i < q->nnodes; i++)
        (*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, q->nodes[i]));
    return a;
}

FN(void, qhelper_1setconfig_1char)(JNIEnv *env, jobject o, jobject h, jint sec, jint tok, jstring v) {
    QUORUM(q);
    if (!loaddef(env, h, q) || !checksect(env, h, q, sec, tok))
        return;
    setstr(env, q->val[sec][tok], v);
    save(env, h, q);
}

FN(jstring, qhelper_1getconfig_1char)(JNIEnv *env, jobject o, jobject h, jint sec, jint tok) {
    QUORUM(q);
    if (!loaddef(env, h, q) || !checksect(env, h, q, sec, tok))
        return NULL;
    return (*env)->NewStringUTF(env, q->val[sec][tok]);
}

FN(void, qhelper_1setconfig_1int)(JNIEnv *env, jobject o, jobject h, jint sec, jint tok, jint v) {
    QUORUM(q);
    if (!loaddef(env, h, q) || !checksect(env, h, q, sec, tok))
        return;
    snprintf(q->val[sec][tok], VALSZ, "%d", v);
    save(env, h, q);
}

FN(jint, qhelper_1getconfig_1int)(JNIEnv *env, jobject o, jobject h, jint sec, jint tok) {
    QUORUM(q);
    if (!loaddef(env, h, q) || !checksect(env, h, q, sec, tok))
        return 0;
    return atoi(q->val[sec][tok]);
}

FN(jint, qhelper_1getboot_1int)(JNIEnv *env, jobject o, jobject h, jint tok) {
    QUORUM(q);
    if (!loaddef(env, h, q))
        return 0;
    if (tok == 19) return q->running;
    if (tok == 20 || tok == 21) return 1;
    fail(env, h, Q_ETOKEN, "not a boot area token");
    return 0;
}

FN(jint, qhelper_1getmaster_1int)(JNIEnv *env, jobject o, jobject h, jint tok) {
    QUORUM(q);
    if (!loaddef(env, h, q))
        return 0;
    if (tok == 22 || tok == 23 || tok == 24) return atoi(q->val[0][tok]);
    fail(env, h, Q_ETOKEN, "not a master area token");
    return 0;
}

FN(jstring, qhelper_1getmaster_1char)(JNIEnv *env, jobject o, jobject h, jint tok) {
    QUORUM(q);
    if (!loaddef(env, h, q) || !checksect(env, h, q, 0, tok))
        return NULL;
    return (*env)->NewStringUTF(env, q->val[0][tok]);
}

static void callstr(JNIEnv *env, jobject obj, const char *setter, const char *v) {
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), setter, "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, obj, m, (*env)->NewStringUTF(env, v));
}

static void callint(JNIEnv *env, jobject obj, const char *setter, int v) {
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), setter, "(I)V");
    (*env)->CallVoidMethod(env, obj, m, v);
}

/* Fills the cluster bean and returns one instance bean per id slot (null where undefined). */
FN(jobjectArray, qhelper_1loadquorum)(JNIEnv *env, jobject o, jobject h, jobject cluster) {
    QUORUM(q);
    jclass ic = (*env)->FindClass(env, "com/sybase/ase/sdcadmin/quorum/QuorumInstance");
    jobjectArray a;
    int i, m;
    if (!loaddef(env, h, q))
        return NULL;
    m = maxinst(q);
    callint(env, cluster, "setMaxInstances", m);
    callstr(env, cluster, "setName", q->val[0][1]);
    callstr(env, cluster, "setMasterDevice", q->val[0][3]);
    callstr(env, cluster, "setPrimaryNetType", q->val[0][4]);
    callstr(env, cluster, "setSecondaryNetType", q->val[0][5]);
    callstr(env, cluster, "setAddlRunParameters", q->val[0][13]);
    callstr(env, cluster, "setTraceflags", q->val[0][15]);
    callstr(env, cluster, "setConfigFile", q->val[0][16]);
    callstr(env, cluster, "setInterfacesPath", q->val[0][17]);
    a = (*env)->NewObjectArray(env, m, ic, NULL);
    for (i = 1; i <= m; i++) {
        jobject in;
        if (!q->inst[i])
            continue;
        in = (*env)->NewObject(env, ic, (*env)->GetMethodID(env, ic, "<init>", "()V"));
        callint(env, in, "setInstanceId", i);
        callstr(env, in, "setName", q->val[i][14]);
        callstr(env, in, "setInstanceNode", q->val[i][7]);
        callstr(env, in, "setPrimaryAddress", q->val[i][8]);
        callstr(env, in, "setSecondaryAddress", q->val[i][9]);
        callstr(env, in, "setPrimaryPortStart", q->val[i][10]);
        callstr(env, in, "setSecondaryPortStart", q->val[i][11]);
        callstr(env, in, "setLogFile", q->val[i][12]);
        callstr(env, in, "setAddlRunParameters", q->val[i][13]);
        callstr(env, in, "setTraceflags", q->val[i][15]);
        callstr(env, in, "setConfigFile", q->val[i][16]);
        callstr(env, in, "setInterfacesPath", q->val[i][17]);
        (*env)->SetObjectArrayElement(env, a, i - 1, in);
    }
    return a;
}

FN(jint, qhelper_1gethb_1instance)(JNIEnv *env, jobject o, jobject h, jint id) {
    QUORUM(q);
    return loaddef(env, h, q) && checkinst(env, h, q, id, 1) ? q->beat[id] : 0;
}

FN(jintArray, qhelper_1gethb_1cluster)(JNIEnv *env, jobject o, jobject h) {
    QUORUM(q);
    jint b[MAXINST];
    jintArray a;
    int i, m;
    if (!loaddef(env, h, q))
        return NULL;
    m = maxinst(q);
    for (i = 0; i < m; i++)
        b[i] = q->beat[i + 1];
    a = (*env)->NewIntArray(env, m);
    (*env)->SetIntArrayRegion(env, a, 0, m, b);
    return a;
}

/* Keys of the cluster input file (QuorumInputFile) and the tokens they set. */
static const struct { const char *key; int cluster, instance; } keys[] = {
    { "name", 1, 14 }, { "max instances", 2, 0 }, { "master device", 3, 0 }, { "primary protocol", 4, 0 },
    { "secondary protocol", 5, 0 }, { "id", 0, 6 }, { "node", 0, 7 }, { "primary address", 0, 8 },
    { "secondary address", 0, 9 }, { "primary port start", 0, 10 }, { "secondary port start", 0, 11 },
    { "errorlog", 0, 12 }, { "additional run parameters", 13, 13 }, { "traceflags", 15, 15 },
    { "config file", 16, 16 }, { "interfaces path", 17, 17 }, { NULL, 0, 0 } };

/* Defines the cluster from a cluster input file: [cluster], [management nodes], [instance]... */
FN(void, qhelper_1load_1input_1file)(JNIEnv *env, jobject o, jobject h, jstring file) {
    QUORUM(q);
    QUORUM(in);
    char name[VALSZ], line[VALSZ + 64], sect[64] = "";
    FILE *f;
    int cur = -1, i, id;
    setstr(env, name, file);
    if (!(f = fopen(name, "r"))) {
        fail(env, h, Q_EBADPATH, "cannot read the cluster input file");
        return;
    }
    load(env, h, q);
    memset(in, 0, sizeof *in);
    memcpy(in->uid, q->uid, sizeof q->uid);
    while (fgets(line, sizeof line, f)) {
        char *k = line, *eq, *v;
        line[strcspn(line, "\r\n")] = 0;
        while (*k == ' ' || *k == '\t') k++;
        if (*k == '#' || *k == 0)
            continue;
        if (*k == '[') {
            snprintf(sect, sizeof sect, "%s", k);
            cur = !strcmp(sect, "[instance]") ? MAXINST + 1 : 0;
            if (cur > MAXINST) cur = -2;   /* instance section: its id comes first */
            continue;
        }
        if (!(eq = strstr(k, " = "))) {
            fclose(f);
            fail(env, h, Q_EINVAL, "bad line in the cluster input file");
            return;
        }
        *eq = 0;
        v = eq + 3;
        if (!strcmp(sect, "[management nodes]")) {
            if (!strcmp(k, "hostname") && in->nnodes < MAXNODES) snprintf(in->nodes[in->nnodes++], VALSZ, "%s", v);
            continue;
        }
        if (!strcmp(sect, "[instance]") && !strcmp(k, "id")) {
            id = atoi(v);
            if (id < 1 || id > MAXINST) {
                fclose(f);
                fail(env, h, Q_EBADINSTANCE, "bad instance id in the cluster input file");
                return;
            }
            cur = id;
            in->inst[id] = 1;
            in->istatus[id] = 6;
        }
        if (cur == -2) {
            fclose(f);
            fail(env, h, Q_EINVAL, "an instance section must start with its id");
            return;
        }
        for (i = 0; keys[i].key; i++)
            if (!strcmp(keys[i].key, k)) {
                int tok = cur == 0 ? keys[i].cluster : keys[i].instance;
                if (cur >= 0 && tok) snprintf(in->val[cur][tok], VALSZ, "%s", v);
            }
    }
    fclose(f);
    if (!in->val[0][1][0] || atoi(in->val[0][2]) < 1 || atoi(in->val[0][2]) > MAXINST) {
        fail(env, h, Q_EINVAL, "the cluster input file lacks the cluster name or a valid max instances");
        return;
    }
    for (i = atoi(in->val[0][2]) + 1; i <= MAXINST; i++)
        if (in->inst[i]) {
            fail(env, h, Q_EBADINSTANCE, "an instance id exceeds max instances");
            return;
        }
    in->defined = 1;
    in->status = 6;
    if (!in->uid[0])
        for (i = 0; i < 32; i++) in->uid[i] = "0123456789abcdef"[rand() % 16];
    strcpy(in->val[0][22], q->val[0][22][0] ? q->val[0][22] : "1");
    strcpy(in->val[0][23], q->val[0][23][0] ? q->val[0][23] : "2");
    save(env, h, in);
}

FN(void, qhelper_1generate_1input_1file)(JNIEnv *env, jobject o, jobject h, jstring file) {
    QUORUM(q);
    char name[VALSZ];
    FILE *f;
    int i, k;
    if (!loaddef(env, h, q))
        return;
    setstr(env, name, file);
    if (!(f = fopen(name, "w"))) {
        fail(env, h, Q_EBADPATH, "cannot write the cluster input file");
        return;
    }
    fprintf(f, "[cluster]\n");
    for (k = 0; keys[k].key; k++)
        if (keys[k].cluster && q->val[0][keys[k].cluster][0])
            fprintf(f, "\t%s = %s\n", keys[k].key, q->val[0][keys[k].cluster]);
    fprintf(f, "\n[management nodes]\n");
    for (i = 0; i < q->nnodes; i++)
        fprintf(f, "\thostname = %s\n", q->nodes[i]);
    for (i = 1; i <= MAXINST; i++) {
        if (!q->inst[i])
            continue;
        fprintf(f, "\n[instance]\n\tid = %d\n", i);
        for (k = 0; keys[k].key; k++)
            if (keys[k].instance && keys[k].instance != 6 && q->val[i][keys[k].instance][0])
                fprintf(f, "\t%s = %s\n", keys[k].key, q->val[i][keys[k].instance]);
    }
    fclose(f);
}
