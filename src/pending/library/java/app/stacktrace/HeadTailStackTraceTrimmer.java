/*
 * Cuts a trace longer than maxDepth to exactly maxDepth elements by keeping its first and last
 * frames and dropping the middle.
 */
package app.stacktrace;

/**
 * 头尾裁剪器，确保堆栈跟踪数组长度不超过指定最大值，同时尽可能保留堆栈顶部和底部的元素。
 * 如果堆栈跟踪数组长度小于等于最大值，直接返回；否则，保留头尾元素，并将中间的部分裁剪。
 */
public class HeadTailStackTraceTrimmer implements StackTraceTrimmer {

    public final int maxDepth;

    public HeadTailStackTraceTrimmer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }
        // Example: maxDepth 5 on 10 frames gives tail 2 and head 3, keeping frames 0–2 and 8–9.
        // With an odd depth, the head gets the extra frame.
        int tailSize = maxDepth / 2;
        int headSize = maxDepth - tailSize;
        StackTraceElement[] trimmed = new StackTraceElement[maxDepth];
        System.arraycopy(stackTrace, 0, trimmed, 0, headSize);
        System.arraycopy(stackTrace, stackTrace.length - tailSize, trimmed, headSize, tailSize);
        return trimmed;
    }
}
