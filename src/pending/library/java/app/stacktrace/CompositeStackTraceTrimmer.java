/*
 * Applies the given trimmers in order, stopping as soon as the trace has at most 1024 elements. If
 * it is still longer after all of them, it is cut to the head and tail of maxDepth elements.
 * Traces that start within the limit come back unchanged.
 */
package app.stacktrace;

/**
 * 组合堆栈跟踪裁剪器，确保堆栈跟踪数组长度不超过指定最大值。
 * 如果堆栈跟踪数组长度大于最大值，将依次应用多个裁剪器进行裁剪，
 * 如果最后一个裁剪器仍然无法将长度裁剪到最大值以下，将使用头尾裁剪策略。
 */
public class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    private static final int MAX_LENGTH = 1024;
    public final StackTraceTrimmer[] trimmers;
    public final HeadTailStackTraceTrimmer fallback;

    public CompositeStackTraceTrimmer(int maxDepth, StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallback = new HeadTailStackTraceTrimmer(maxDepth);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= MAX_LENGTH) {
            return stackTrace;
        }

        StackTraceElement[] trimmed = stackTrace;
        for (StackTraceTrimmer trimmer : trimmers) {
            // Checked before each trimmer, so trimmers after the first one that reaches the limit
            // are never called.
            if (trimmed.length <= MAX_LENGTH) {
                break;
            }
            trimmed = trimmer.trim(trimmed);
        }

        if (trimmed.length > MAX_LENGTH) {
            // The fallback result has exactly maxDepth elements, e.g. 200 for a 5000-element trace
            // built with maxDepth 200.
            trimmed = fallback.trim(trimmed);
        }

        return trimmed;
    }
}
