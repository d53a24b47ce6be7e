// Stand-in for emoji2's internal class g and its nested callback g.b (run through c()).
package androidx.emoji2.text;

public final class g {
    public interface b {
        void c();
    }
}
