package unnamed;

/**
 * The activity's fragment manager, as AppCompatActivity.A() hands it to FragmentStateAdapter. The
 * pager attaches each page's fragment itself, so the manager holds nothing.
 */
public final class SupportFragmentManager {
}
