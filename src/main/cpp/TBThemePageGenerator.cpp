// libTBThemePageGenerator: the theme page generator behind sdk/cpppagegenerator (SWIG conventions:
// pointers travel as jlong, the Java owner object rides along unused).
#include <jni.h>
#include <cstdlib>
#include <vector>

struct TBCPPPage {
    bool isFrontPageLayout = false;
    bool isSpread = false;
    long long ID = 0;
    int numberOfUserImageSlots = 0;
    int numberOfUserTextSlots = 0;
};
typedef std::vector<TBCPPPage> TBCPPPageVector;

enum TBCPPComparisonResult { TBCPPComparisonResult_Ascending = -1, TBCPPComparisonResult_Same, TBCPPComparisonResult_Descending };
enum TBCPPThemeSpreadPerference { TBCPPThemeSpreadPerference_AllStd, TBCPPThemeSpreadPerference_AllSpread, TBCPPThemeSpreadPerference_BothStdAndSpread };

// Chooses layouts (a standard one takes one page, a spread two, starting on a left page) so that
// their image slots hold the photos from startIndex on: the fewest pages within [minPages, maxPages]
// (even if asked) whose slots take all photos exactly; failing that, the pages that place the most
// photos (more photos than fit), or the fewest slots beyond the photos (fewer photos than the
// minimum pages hold; the spare slots stay empty). Slot counts spread evenly over the pages, equal
// layouts take turns, a front page layout goes first. photosPlaced[0] gets how many photos fit.
static TBCPPPageVector generatePages(int numberOfImages, int startIndex, bool isStartPageOnLeft,
        int maxImagesPerPage, int minImagesPerPage, int maxImagesPerSpread, int minImagesPerSpread,
        int maxPages, int minPages, bool expectEvenNumberOfPages, int *photosPlaced,
        const TBCPPPageVector &std, const TBCPPPageVector &spread, int preference) {
    TBCPPPageVector result;
    int photos = numberOfImages - startIndex > 0 ? numberOfImages - startIndex : 0;
    if (photosPlaced) *photosPlaced = 0;
    // candidates of one kind: within the slot limits when any is, else all with an image slot
    auto pick = [](const TBCPPPageVector &v, int lo, int hi, bool front) {
        std::vector<const TBCPPPage *> in, any;
        for (const TBCPPPage &p : v) {
            if (p.isFrontPageLayout != front || p.numberOfUserImageSlots <= 0) continue;
            any.push_back(&p);
            if (p.numberOfUserImageSlots >= lo && p.numberOfUserImageSlots <= hi) in.push_back(&p);
        }
        return in.empty() ? any : in;
    };
    std::vector<const TBCPPPage *> kinds[2][2];  // [spread][front]
    for (int f = 0; f < 2; f++) {
        kinds[0][f] = pick(std, minImagesPerPage, maxImagesPerPage, f);
        kinds[1][f] = pick(spread, minImagesPerSpread, maxImagesPerSpread, f);
    }
    for (int s = 0; s < 2; s++) if (kinds[s][0].empty()) kinds[s][0] = kinds[s][1];
    bool hasStd = !kinds[0][0].empty(), hasSpread = !kinds[1][0].empty();
    if (!hasStd && !hasSpread) return result;
    if (minPages < 0) minPages = 0;
    int cap = maxPages > 0 ? (maxPages > minPages ? maxPages : minPages) : (minPages > photos + 2 ? minPages : photos + 2);

    // the layouts allowed on page p (0-based)
    auto options = [&](int p) {
        bool left = (p % 2 == 0) == isStartPageOnLeft;
        bool useSpread = left && hasSpread && (preference != TBCPPThemeSpreadPerference_AllStd || !hasStd);
        bool useStd = hasStd && (preference != TBCPPThemeSpreadPerference_AllSpread || !useSpread);
        std::vector<const TBCPPPage *> o;
        for (int s = 0; s < 2; s++) {
            if (!(s ? useSpread : useStd)) continue;
            const std::vector<const TBCPPPage *> &k = p == 0 && !kinds[s][1].empty() ? kinds[s][1] : kinds[s][0];
            o.insert(o.end(), k.begin(), k.end());
        }
        if (o.empty() && hasSpread) o = kinds[1][0];  // a right page with only spreads at hand
        return o;
    };
    int maxSlots = 0;
    for (const TBCPPPage &p : std) if (p.numberOfUserImageSlots > maxSlots) maxSlots = p.numberOfUserImageSlots;
    for (const TBCPPPage &p : spread) if (p.numberOfUserImageSlots > maxSlots) maxSlots = p.numberOfUserImageSlots;
    int K = photos + cap * maxSlots;  // slot totals considered
    if (K > photos + 4096) K = photos + 4096;
    auto at = [&](int p, int k) { return (size_t) p * (K + 1) + k; };
    std::vector<char> reach((size_t) (cap + 1) * (K + 1), 0);
    std::vector<std::vector<const TBCPPPage *>> opts(cap + 1);
    for (int p = 0; p <= cap; p++) opts[p] = options(p);
    reach[at(0, 0)] = 1;
    for (int p = 0; p < cap; p++)
        for (int k = 0; k <= K; k++) {
            if (!reach[at(p, k)]) continue;
            for (const TBCPPPage *o : opts[p]) {
                int np = p + (o->isSpread ? 2 : 1), nk = k + o->numberOfUserImageSlots;
                if (np <= cap && nk <= K) reach[at(np, nk)] = 1;
            }
        }

    // the target: P pages holding S slots. All photos exactly in the fewest pages, else all photos
    // with the fewest spare slots, else the most photos that fit.
    int P = -1, S = -1;
    auto choose = [&](int lo, bool parity) {
        for (int p = lo; p <= cap; p++) {
            if (p == 0 || (parity && p % 2)) continue;
            for (int k = 0; k <= K; k++) {
                if (!reach[at(p, k)]) continue;
                bool better = P < 0 || (k == photos && S != photos) || (S != photos && (k > photos
                        ? (S < photos || k < S) : (S < photos && k > S)));
                if (better) { P = p; S = k; }
            }
        }
        return P >= 0;
    };
    if (!(expectEvenNumberOfPages && choose(minPages, true)) && !choose(minPages, false) && !choose(0, false)) return result;

    // states that can still end at (P, S)
    std::vector<char> back((size_t) (cap + 1) * (K + 1), 0);
    back[at(P, S)] = 1;
    for (int p = P - 1; p >= 0; p--)
        for (int k = 0; k <= S; k++)
            for (const TBCPPPage *o : opts[p]) {
                int np = p + (o->isSpread ? 2 : 1), nk = k + o->numberOfUserImageSlots;
                if (np <= P && nk <= S && back[at(np, nk)]) { back[at(p, k)] = 1; break; }
            }
    std::vector<int> used(std.size() + spread.size(), 0);
    auto index = [&](const TBCPPPage *o) { return o >= std.data() && o < std.data() + std.size() ? (int) (o - std.data()) : (int) std.size() + (int) (o - spread.data()); };
    int p = 0, k = 0;
    while (p < P) {
        const TBCPPPage *best = nullptr;
        double bestScore = 0;
        for (const TBCPPPage *o : opts[p]) {
            int units = o->isSpread ? 2 : 1;
            if (p + units > P || k + o->numberOfUserImageSlots > S || !back[at(p + units, k + o->numberOfUserImageSlots)]) continue;
            double ideal = (double) (S - k) * units / (P - p);
            double score = std::abs(o->numberOfUserImageSlots - ideal) * 1000 + used[index(o)];
            if (!best || score < bestScore) { best = o; bestScore = score; }
        }
        if (!best) break;
        used[index(best)]++;
        result.push_back(*best);
        p += best->isSpread ? 2 : 1;
        k += best->numberOfUserImageSlots;
    }
    if (photosPlaced) *photosPlaced = k < photos ? k : photos;
    return result;
}

static void throwJava(JNIEnv *env, const char *cls, const char *msg) {
    jclass c = env->FindClass(cls);
    if (c) env->ThrowNew(c, msg);
}

#define JNIFN(ret, name) extern "C" JNIEXPORT ret JNICALL Java_com_jalvatro_sdk_cpppagegenerator_TBThemePageGenerator_1WrapperJNI_##name
#define PAGE(p) (reinterpret_cast<TBCPPPage *>(p))
#define VEC(p) (reinterpret_cast<TBCPPPageVector *>(p))

JNIFN(jlong, new_1TBCPPPage)(JNIEnv *, jclass) { return reinterpret_cast<jlong>(new TBCPPPage()); }
JNIFN(void, delete_1TBCPPPage)(JNIEnv *, jclass, jlong p) { delete PAGE(p); }
JNIFN(void, TBCPPPage_1isFrontPageLayout_1set)(JNIEnv *, jclass, jlong p, jobject, jboolean v) { PAGE(p)->isFrontPageLayout = v; }
JNIFN(jboolean, TBCPPPage_1isFrontPageLayout_1get)(JNIEnv *, jclass, jlong p, jobject) { return PAGE(p)->isFrontPageLayout; }
JNIFN(void, TBCPPPage_1isSpread_1set)(JNIEnv *, jclass, jlong p, jobject, jboolean v) { PAGE(p)->isSpread = v; }
JNIFN(jboolean, TBCPPPage_1isSpread_1get)(JNIEnv *, jclass, jlong p, jobject) { return PAGE(p)->isSpread; }
JNIFN(void, TBCPPPage_1ID_1set)(JNIEnv *, jclass, jlong p, jobject, jlong v) { PAGE(p)->ID = v; }
JNIFN(jlong, TBCPPPage_1ID_1get)(JNIEnv *, jclass, jlong p, jobject) { return PAGE(p)->ID; }
JNIFN(void, TBCPPPage_1numberOfUserImageSlots_1set)(JNIEnv *, jclass, jlong p, jobject, jint v) { PAGE(p)->numberOfUserImageSlots = v; }
JNIFN(jint, TBCPPPage_1numberOfUserImageSlots_1get)(JNIEnv *, jclass, jlong p, jobject) { return PAGE(p)->numberOfUserImageSlots; }
JNIFN(void, TBCPPPage_1numberOfUserTextSlots_1set)(JNIEnv *, jclass, jlong p, jobject, jint v) { PAGE(p)->numberOfUserTextSlots = v; }
JNIFN(jint, TBCPPPage_1numberOfUserTextSlots_1get)(JNIEnv *, jclass, jlong p, jobject) { return PAGE(p)->numberOfUserTextSlots; }
JNIFN(jint, TBCPPComparisonResult_1Ascending_1get)(JNIEnv *, jclass) { return TBCPPComparisonResult_Ascending; }
JNIFN(jint, TBCPPComparisonResult_1Same_1get)(JNIEnv *, jclass) { return TBCPPComparisonResult_Same; }
JNIFN(jint, TBCPPComparisonResult_1Descending_1get)(JNIEnv *, jclass) { return TBCPPComparisonResult_Descending; }
JNIFN(jint, TBCPPThemeSpreadPerference_1AllStd_1get)(JNIEnv *, jclass) { return TBCPPThemeSpreadPerference_AllStd; }

JNIFN(jlong, generatePages)(JNIEnv *env, jclass, jint numberOfImages, jint startIndex, jboolean isStartPageOnLeft,
        jint maxImagesPerPage, jint minImagesPerPage, jint maxImagesPerSpread, jint minImagesPerSpread,
        jint maxPages, jint minPages, jboolean expectEvenNumberOfPages, jboolean, jintArray photosPlaced,
        jlong std, jobject, jlong spread, jobject, jint preference) {
    static const TBCPPPageVector none;
    int placed = 0;
    TBCPPPageVector pages = generatePages(numberOfImages, startIndex, isStartPageOnLeft, maxImagesPerPage,
            minImagesPerPage, maxImagesPerSpread, minImagesPerSpread, maxPages, minPages, expectEvenNumberOfPages,
            &placed, std ? *VEC(std) : none, spread ? *VEC(spread) : none, preference);
    if (photosPlaced && env->GetArrayLength(photosPlaced) > 0) env->SetIntArrayRegion(photosPlaced, 0, 1, &placed);
    return reinterpret_cast<jlong>(new TBCPPPageVector(pages));
}

JNIFN(jlong, new_1TBCPPPageVector_1_1SWIG_10)(JNIEnv *, jclass) { return reinterpret_cast<jlong>(new TBCPPPageVector()); }
JNIFN(jlong, new_1TBCPPPageVector_1_1SWIG_11)(JNIEnv *, jclass, jlong n) { return reinterpret_cast<jlong>(new TBCPPPageVector((size_t) n)); }
JNIFN(void, delete_1TBCPPPageVector)(JNIEnv *, jclass, jlong v) { delete VEC(v); }
JNIFN(jlong, TBCPPPageVector_1size)(JNIEnv *, jclass, jlong v, jobject) { return (jlong) VEC(v)->size(); }
JNIFN(jlong, TBCPPPageVector_1capacity)(JNIEnv *, jclass, jlong v, jobject) { return (jlong) VEC(v)->capacity(); }
JNIFN(void, TBCPPPageVector_1reserve)(JNIEnv *, jclass, jlong v, jobject, jlong n) { VEC(v)->reserve((size_t) n); }
JNIFN(jboolean, TBCPPPageVector_1isEmpty)(JNIEnv *, jclass, jlong v, jobject) { return VEC(v)->empty(); }
JNIFN(void, TBCPPPageVector_1clear)(JNIEnv *, jclass, jlong v, jobject) { VEC(v)->clear(); }
JNIFN(void, TBCPPPageVector_1add)(JNIEnv *env, jclass, jlong v, jobject, jlong p, jobject) {
    if (!p) { throwJava(env, "java/lang/NullPointerException", "TBCPPPage const & reference is null"); return; }
    VEC(v)->push_back(*PAGE(p));
}
JNIFN(jlong, TBCPPPageVector_1get)(JNIEnv *env, jclass, jlong v, jobject, jint i) {
    if (i < 0 || (size_t) i >= VEC(v)->size()) { throwJava(env, "java/lang/IndexOutOfBoundsException", "vector index out of range"); return 0; }
    return reinterpret_cast<jlong>(&(*VEC(v))[i]);
}
JNIFN(void, TBCPPPageVector_1set)(JNIEnv *env, jclass, jlong v, jobject, jint i, jlong p, jobject) {
    if (!p) { throwJava(env, "java/lang/NullPointerException", "TBCPPPage const & reference is null"); return; }
    if (i < 0 || (size_t) i >= VEC(v)->size()) { throwJava(env, "java/lang/IndexOutOfBoundsException", "vector index out of range"); return; }
    (*VEC(v))[i] = *PAGE(p);
}
