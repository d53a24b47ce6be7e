package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 casts target to g.b; every other kind casts it to TaskHost, so kind and target
        // must agree.
        switch (kind) {
            case 0: {
                final androidx.emoji2.text.g.b b = (androidx.emoji2.text.g.b) this.target;
                b.c();
                break;
            }
            default: {
                final TaskHost host = (TaskHost) this.target;
                host.executor.execute(new TaskHostRunnable(0, host));
                break;
            }
        }
    }
}
