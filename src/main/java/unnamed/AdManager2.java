package unnamed;

public final class AdManager2 {
    public Object adState;
}
