/*
 * g_2 subclass whose overrides call the superclass and cast the result back to IconRequestOptions,
 * so chained option calls keep this type. withOptions merges another options object into this one
 * through the superclass a, and IconRequestManager.r uses it to turn other options into this type.
 * j sets the t flag itself instead of calling the superclass. clone delegates to super.c_5.
 */
package app.icon;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import p4.g_2;

import z3.k_2;

public final class IconRequestOptions extends g_2 {

    public IconRequestOptions withOptions(p4.a_2<?> baseOptions) {
        // Calls super.a directly; this class's own a override makes the same call, so both give
        // the same result.
        return (IconRequestOptions) super.a(baseOptions);
    }


    @Override
    public p4.a_2 j() {
        // Sets the inherited t field on this instance and returns it, without calling the
        // superclass version.
        t = true;
        return this;
    }

    @Override
    public p4.a_2 o(int overrideWidth, int overrideHeight) {
        return (IconRequestOptions) super.o(overrideWidth, overrideHeight);
    }

    @Override
    public p4.a_2 u(boolean isCacheable) {
        return (IconRequestOptions) super.u(isCacheable);
    }

    @Override
    public p4.a_2 t(x3.f_2 signature) {
        return (IconRequestOptions) super.t(signature);
    }

    @Override
    public p4.a_2 l() {
        return (IconRequestOptions) super.l();
    }

    @Override
    public p4.a_2 q(Priority priority) {
        return (IconRequestOptions) super.q(priority);
    }

    @Override
    public p4.a_2 p(Drawable errorDrawable) {
        return (IconRequestOptions) super.p(errorDrawable);
    }

    @Override
    public p4.a_2 m() {
        return (IconRequestOptions) super.m();
    }

    @Override
    public p4.a_2 k() {
        return (IconRequestOptions) super.k();
    }

    @Override
    public p4.a_2 h(Drawable fallbackDrawable) {
        return (IconRequestOptions) super.h(fallbackDrawable);
    }

    @Override
    public p4.a_2 a(p4.a_2 other) {
        return (IconRequestOptions) super.a(other);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The cast needs super.c_5 to return an IconRequestOptions; any other g_2 result throws a
        // ClassCastException here.
        return (IconRequestOptions) super.c_5();
    }

    @Override
    public p4.a_2 x(boolean useUnlimitedSourceGeneratorsPool) {
        return (IconRequestOptions) super.x(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    public p4.a_2 b() {
        return (IconRequestOptions) super.b();
    }

    @Override
    public p4.a_2 c_5() {
        return (IconRequestOptions) super.c_5();
    }

    @Override
    public p4.a_2 s(x3.g_2 option, Object value) {
        return (IconRequestOptions) super.s(option, value);
    }

    @Override
    public p4.a_2 d(Class decodeClass) {
        return (IconRequestOptions) super.d(decodeClass);
    }

    @Override
    public p4.a_2 e(k_2 diskCacheStrategy) {
        return (IconRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public p4.a_2 g(g4.k_2 downsampleStrategy) {
        return (IconRequestOptions) super.g(downsampleStrategy);
    }

}
