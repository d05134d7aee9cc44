// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by Maven Central here):
// what the indicator bar hands the pager's events on to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
