package app.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import k4.h_2;

import config.g_2;

public class IconRequestBuilder<TranscodeType> extends RequestBuilder {


    public IconRequestBuilder(Glide glide, RequestManager requestManager,
                       Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder J(String string) {
        // The cast needs K to return an IconRequestBuilder at runtime, otherwise a
        // ClassCastException is thrown here; the same holds for every cast below.
        return (IconRequestBuilder) K(string);
    }

    @Override
    public IconRequestBuilder<TranscodeType> c_5() {
        return (IconRequestBuilder<TranscodeType>) super.c_5();
    }

    @Override
    public RequestBuilder H(Integer resourceId) {
        return (IconRequestBuilder<TranscodeType>) super.H(resourceId);
    }

    @Override
    public RequestBuilder G(p4.f_2 listener) {
        return (IconRequestBuilder<TranscodeType>) super.G(listener);
    }

    @Override
    public RequestBuilder I(Object model) {
        return (IconRequestBuilder<TranscodeType>) K(model);
    }

    @Override
    public RequestBuilder y(p4.f_2 transcodeTypeRequestListener) {
        return (IconRequestBuilder<TranscodeType>) super.y(transcodeTypeRequestListener);
    }

    @Override
    public RequestBuilder z_4(p4.a_2 requestOptions) {
        return (IconRequestBuilder<TranscodeType>) super.z_4(requestOptions);
    }



    @Override
    public p4.a_2 a(p4.a_2 o) {
        // Delegates to super.z_4 with the same options, so in this class a and z_4 take the same
        // path.
        return (IconRequestBuilder<TranscodeType>) super.z_4(o);
    }

    @Override
    public p4.a_2 o(int width, int height) {
        return (IconRequestBuilder<TranscodeType>) super.o(width, height);
    }




    @Override
    public p4.a_2 g(g4.k_2 strategy) {
        return (IconRequestBuilder<TranscodeType>) super.g(strategy);
    }




    @Override
    public p4.a_2 u(boolean isCacheable) {
        return (IconRequestBuilder<TranscodeType>) super.u(isCacheable);
    }

    @Override
    public p4.a_2 x(boolean useUnlimitedSourceGeneratorsPool) {
        return (IconRequestBuilder<TranscodeType>) super.x(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    public p4.a_2 j() {
        // Sets the inherited t field on this instance and returns it, without calling the
        // superclass version.
        t = true;
        return this;
    }

    @Override
    public p4.a_2 d(Class resourceClass) {
        return (IconRequestBuilder<TranscodeType>) super.d(resourceClass);
    }

    @Override
    public p4.a_2 e(z3.k_2 diskCacheStrategy) {
        return (IconRequestBuilder<TranscodeType>) super.e(diskCacheStrategy);
    }

    @Override
    public p4.a_2 m() {
        return (IconRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    public p4.a_2 k() {
        return (IconRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public p4.a_2 l() {
        return (IconRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public p4.a_2 p(Drawable errorDrawable) {
        return (IconRequestBuilder<TranscodeType>) super.p(errorDrawable);
    }

    @Override
    public p4.a_2 q(Priority priority) {
        return (IconRequestBuilder<TranscodeType>) super.q(priority);
    }

    @Override
    public p4.a_2 h(Drawable fallbackDrawable) {
        return (IconRequestBuilder<TranscodeType>) super.h(fallbackDrawable);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns c_5's result, which is already cast to IconRequestBuilder there.
        return c_5();
    }

    @Override
    public p4.a_2 s(g_2 option, Object value) {
        return (IconRequestBuilder<TranscodeType>) super.s(option, value);
    }

    @Override
    public p4.a_2 t(x3.f_2 signature) {
        return (IconRequestBuilder<TranscodeType>) super.t(signature);
    }

    @Override
    public p4.a_2 f() {
        // Because f goes through s, it also passes through this class's s override and its cast.
        return (IconRequestBuilder<TranscodeType>) s(h_2.b, Boolean.TRUE);
    }


}
