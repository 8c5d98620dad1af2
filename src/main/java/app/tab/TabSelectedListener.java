package app.tab;

/**
 * Hears WeTabLayout's selected tab: its title and position, each time a tab becomes selected.
 */
public interface TabSelectedListener {

    void onTabSelect(String tabName, int position);
}
