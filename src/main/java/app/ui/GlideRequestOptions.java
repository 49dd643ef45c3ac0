package app.ui;

/**
 * Subclass of i8.g_2 whose overrides mostly call the superclass and cast the result to
 * GlideRequestOptions. The cast throws ClassCastException if the superclass ever returns an
 * instance of another class.
 */
public final class GlideRequestOptions extends i8.g_2 {
    @Override public i8.a_2 A(r7.f_2 option, Object value) {
        return (GlideRequestOptions) super.A(option, value);
    }

    @Override public i8.a_2 B(l8.b_2 factory) {
        return (GlideRequestOptions) super.B(factory);
    }

    @Override public i8.a_2 C() {
        return (GlideRequestOptions) super.C();
    }

    @Override public i8.a_2 D(a8.f_2 strategy) {
        // Calls G with true instead of super.D, then casts that result.
        return (GlideRequestOptions) G(strategy, true);
    }

    @Override public i8.a_2 H() {
        return (GlideRequestOptions) super.H();
    }

    @Override public GlideRequestOptions b(i8.a_2<?> other) {
        return (GlideRequestOptions) super.b(other);
    }

    @Override public Object clone() throws CloneNotSupportedException {
        // clone() delegates to g_5(), so both calls produce their result the same way.
        return (GlideRequestOptions) super.g_5();
    }

    @Override public i8.a_2 d() {
        return (GlideRequestOptions) super.d();
    }

    @Override public i8.a_2 g_5() {
        return (GlideRequestOptions) super.g_5();
    }

    @Override public i8.a_2 h(Class decodeClass) {
        return (GlideRequestOptions) super.h(decodeClass);
    }

    @Override public i8.a_2 l(t7.l_2 transformation) {
        return (GlideRequestOptions) super.l(transformation);
    }

    @Override public i8.a_2 m(a8.m_2 downsampleStrategy) {
        return (GlideRequestOptions) super.m(downsampleStrategy);
    }

    /**
     * Only sets the inherited flag v and returns this, without calling super.q().
     */
    @Override public i8.a_2 q() {v=true;return this;}

    @Override public i8.a_2 r() {
        return (GlideRequestOptions) super.r();
    }

    @Override public i8.a_2 s() {
        return (GlideRequestOptions) super.s();
    }

    @Override public i8.a_2 t() {
        return (GlideRequestOptions) super.t();
    }

    @Override public i8.a_2 v(int width, int height) {
        return (GlideRequestOptions) super.v(width, height);
    }

    @Override public i8.a_2 w(int priority) {
        return (GlideRequestOptions) super.w(priority);
    }

    @Override public i8.a_2 x(com.bumptech.glide.i priority) {
        return (GlideRequestOptions) super.x(priority);
    }
}
