/*
 * Measures constraint-layout widgets and lays out a container. measureWidget fills one shared
 * MeasureResult from a widget, hands it to a ConstraintLayout.Measurer, then copies the measured
 * size and baseline back onto the widget. performLayout sets the container's size from the given
 * constraints with its minimums temporarily zeroed, then runs layout on the container given at
 * construction. collectMatchConstraintWidgets rebuilds the list of children that use
 * MATCH_CONSTRAINT on either axis.
 */
package constraint.measure;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import widgets.ConstraintWidget;
import widgets.ConstraintWidgetContainer;

public class ConstraintMeasurer {

  /**
   * This one result object is reused by every measureWidget call, so its values hold only until
   * the next call.
   */
  public MeasureResult measureResult = new MeasureResult();

  /**
   * Carries a widget's behaviours and current size to the measurer, and carries measured size,
   * baseline and the measured flag back.
   */
  public static class MeasureResult {
    public ConstraintWidget.DimensionBehaviour horizontalBehavior;
    public ConstraintWidget.DimensionBehaviour verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int baseline;
    public boolean baselineVisible;
    public boolean measured;
    public int layoutPass;
  }

  public interface MeasureListener {
  }

  /**
   * Constructor for the ConstraintMeasurer
   *
   * @param container the container we are measuring
   */
  public ConstraintMeasurer(ConstraintWidgetContainer container) {
    this.container = container;
  }

  /**
   * Refilled from scratch by each collectMatchConstraintWidgets call.
   */
  public final ArrayList<ConstraintWidget> measuredWidgets = new ArrayList<>();
  public ConstraintWidgetContainer container;

  /**
   * The method measuring a given widget
   *
   * @param measure the measure listener
   * @param widget the widget we are measuring
   * @param measurePass the pass during the measure
   */
  public final boolean measureWidget(MeasureListener measure,
      ConstraintWidget widget, int measurePass) {
    measureResult.horizontalBehavior = widget.getHorizontalBehaviour();
    measureResult.verticalBehavior = widget.getVerticalBehaviour();
    measureResult.horizontalDimension = widget.getWidth();
    measureResult.verticalDimension = widget.getHeight();
    // The flag is reset so a stale true from an earlier call is never returned.
    measureResult.measured = false;
    measureResult.layoutPass = measurePass;

    ConstraintWidget.DimensionBehaviour horizontalBehavior = measureResult.horizontalBehavior;
    ConstraintWidget.DimensionBehaviour verticalBehavior = measureResult.verticalBehavior;
    boolean horizontalMatchConstraints =
        horizontalBehavior
            == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
    boolean verticalMatchConstraints =
        verticalBehavior
            == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
    boolean horizontalUseRatio =
        horizontalMatchConstraints && widget.dimensionRatio > 0;
    boolean verticalUseRatio = verticalMatchConstraints && widget.dimensionRatio > 0;

    // If we have dimension ratio, let's use it!
    if (horizontalUseRatio && widget.matchConstraintDefault[0] == 4) {
      // Only the behaviour passed to the measurer becomes FIXED; the widget keeps
      // MATCH_CONSTRAINT. For example, a widget with ratio 1.5 and horizontal default 4 is
      // reported as FIXED horizontally.
      measureResult.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
    }
    if (verticalUseRatio && widget.matchConstraintDefault[1] == 4) {
      measureResult.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
    }

    ((ConstraintLayout.Measurer) measure).measure(widget, measureResult);

    // The measured width, height and baseline overwrite the widget's own values, whatever
    // behaviour it had.
    widget.setWidth(measureResult.measuredWidth);
    widget.setHeight(measureResult.measuredHeight);
    widget.hasBaseline = measureResult.baselineVisible;
    widget.setBaseline(measureResult.baseline);
    // The pass number is cleared after measuring; the measured flag keeps the measurer's answer
    // and is returned.
    measureResult.layoutPass = 0;
    return measureResult.measured;
  }

  /**
   * Lay out the container with the given size constraints
   */
  public final void performLayout(ConstraintWidgetContainer constraintWidgetContainer, int optimizationLevel,
      int widthConstraints, int heightConstraints) {
    // The original minimums are saved so they can be restored after sizing.
    int minWidth = constraintWidgetContainer.minWidth;
    int minHeight = constraintWidgetContainer.minHeight;

    constraintWidgetContainer.setMinWidth(0);
    constraintWidgetContainer.setMinHeight(0);
    constraintWidgetContainer.width = widthConstraints;
    // The minimum is read back after setMinWidth(0), so the clamp uses whatever setMinWidth stored
    // rather than the saved minimum.
    int currentMinWidth = constraintWidgetContainer.minWidth;
    if (widthConstraints < currentMinWidth) {
      constraintWidgetContainer.width = currentMinWidth;
    }
    constraintWidgetContainer.height = heightConstraints;
    int currentMinHeight = constraintWidgetContainer.minHeight;
    if (heightConstraints < currentMinHeight) {
      constraintWidgetContainer.height = currentMinHeight;
    }
    // Restoring the saved minimums leaves them unchanged by this call.
    constraintWidgetContainer.setMinWidth(minWidth);
    constraintWidgetContainer.setMinHeight(minHeight);

    // Optimization level and layout apply to the container from the constructor, not necessarily
    // to the parameter.
    container.optimizationLevel = optimizationLevel;
    container.layout();
  }

  /** Collect all widgets using match constraints */
  public void collectMatchConstraintWidgets(ConstraintWidgetContainer container) {
    ArrayList<ConstraintWidget> children = container.children;
    measuredWidgets.clear();
    int count = children.size();
    for (int i = 0; i < count; i++) {
      ConstraintWidget widget = children.get(i);
      ConstraintWidget.DimensionBehaviour widthBehaviour = widget.getHorizontalBehaviour();
      // A widget that matches on both axes is still added only once.
      if (widthBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
          || widget.getVerticalBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
        measuredWidgets.add(widget);
      }
    }

    // Invalidates the container that was passed in, after the list is rebuilt.
    container.invalidate();
  }

}
