/*
 * Implements IntruderPager.PageCallback and adds no members of its own.
 */
package ui.callbacks;

import intruder.IntruderPager;

public class NoOpCallback implements IntruderPager.PageCallback {
}
