/*
 * Wraps a j_2 output, forwarding m and q unchanged and, in s, handing the output a substitute seek
 * map whose seek points are shifted later by timeOffsetUs.
 */
package app.media.extractor;

import z6.j_2;
import z6.u_2;
import z6.v;
import z6.w_2;

public final class TimeOffsetExtractorOutput implements j_2  {

    public final long timeOffsetUs;
    public final j_2 output;

    /**
     * @param timeOffsetUs offset added to every seek point
     * @param output the wrapped output
     */
    public TimeOffsetExtractorOutput(long timeOffsetUs, j_2 output) {
        this.timeOffsetUs = timeOffsetUs;
        this.output = output;
    }

    @Override
    public void m() {
        output.m();
    }

    @Override
    public w_2 q(int id, int type) {
        return output.q(id, type);
    }

    @Override
    public void s(u_2 seekMap) {

        // 回调的包装

        output.s(new u_2() {
            @Override
            public boolean d() {
                return seekMap.d();
            }

            @Override
            public long i() {
                return seekMap.i();
            }

            @Override
            public a_2 h(long timeUs) {
                // The requested timeUs goes to the wrapped map unshifted; only the second
                // constructor argument of each returned v gets timeOffsetUs added, so with an
                // offset of 5000000 a point at 2000000 becomes 7000000, while its first value is
                // copied as is.
                a_2 seekPoints = seekMap.h(timeUs);
                return new a_2(
                    new v(
                        seekPoints.a_5.a_5,
                        seekPoints.a_5.b + timeOffsetUs
                    ),
                    new v(
                        seekPoints.b_4.a_5,
                        seekPoints.b_4.b + timeOffsetUs
                    )
                );
            }
        });
    }
}
