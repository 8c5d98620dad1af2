/*
 * Turns calculator key presses into three parallel buffers: input is the shown text, expression
 * holds operand digits with an "=" between operands, and history holds one character per operator,
 * so "12+3" is kept as "12+3", "12=3" and "+". handleKey adjusts the buffers per key type, then a
 * password gate may consume the key, then the key is appended and the display refreshed. Equals
 * hands expression and history to the Evaluator, whose result returns through onResult to the
 * listener.
 */
package calc;

import android.text.TextUtils;

import com.lorvizo.calculator.password.view.CalEditText;

import app.callback.CalInputCallback;
import app.callback.PasswordCallback;
import app.callback.ResultCallback;
import app.callback.SafeRunnable;

import hider.toast.ToastUtils;

public class CalculatorController implements ResultCallback
{
    /**
     * 计算窗口显示即时计算过程
     */
    public CalInputCallback display;
    /**
     * 计算窗口通知结果
     */
    public PasswordCallback passwordCallback;
    /**
     * 计算器窗口结果回调
     */
    public ResultCallback listener;
    /**
     * 原始计算公式,用来识别最后计算结果
     */
    public final StringBuilder expression = new StringBuilder();
    /**
     * 输入公式字符
     */
    public final StringBuilder input = new StringBuilder();
    /**
     * 计算历史,用于计算结果后时判断是否有公式
     */
    public final StringBuilder history = new StringBuilder();
    /**
     * 当前计算状态 1-无保留结果计算中，2-保留结果计算中
     */
    public int state = 1;
    /**
     * true 密码设置,验证模式 false 普通计算
     */
    public boolean passwordMode = false;
    /**
     * 密码长度
     */
    public int passwordLength = 0;

    /**
     * Always an Evaluator and cast back in handleKey; the one instance is reused, and its run
     * clears its own fields after each evaluation.
     */
    public final SafeRunnable evaluator = new Evaluator();

    /**
     * 判断是否为乘除运算符
     */
    public static boolean isOperator(String key)
    {
        // Only multiplication and division count here; callers match plus and minus separately,
        // and the Evaluator uses this test for operator precedence.
        return key.equals("\u00f7") || key.equals("\u00d7");
    }

    /**
     * 最后一个字母删除
     * @param builder StringBuilder
     */
    public final void deleteLastChar(StringBuilder builder)
    {
        if (builder.length() >= 1)
        {
            builder.delete(builder.length() - 1, builder.length());
        }
    }

    @Override
    public void onResult(String res, String input, boolean clearDelayed, boolean finished)
    {
        if (this.listener != null)
        {
            // The current input text replaces the input argument, so the listener still sees what
            // was typed when the Evaluator passes an empty string.
            this.listener.onResult(res, this.input.toString(), clearDelayed, finished);
        }
    }

    @Override
    public void onError(String content)
    {
        ToastUtils.showToast(content);
    }

    public final String charFromEnd(StringBuilder builder, int invertIndex)
    {
        // invertIndex counts from the end, with 1 as the last character; it must lie between 1 and
        // the length, or charAt throws StringIndexOutOfBoundsException.
        return String.valueOf(builder.charAt(builder.length() - invertIndex));
    }

    /**
     * 处理传递的参数
     * @param type     data type
     * @param keyValue 内容
     */
    public void handleKey(int type, String keyValue)
    {
        boolean appendOnly = false, pass = false;

        boolean isValuePeriod;

        boolean isPeriodKey = false;

        boolean splitText = false;

        switch (type)
        {
            case 64: // 清空

                resetInput("");

                break;
            case 3: // 删除

                if (this.input.length() > 0)
                {
                    String delValue= charFromEnd(this.input, 1);

                    // Removing an operator also removes its history entry. For input "3+",
                    // expression "3=" and history "+", the deletions leave "3", "3" and empty
                    // history, since the operator's "=" is the expression's last character.
                    if (isOperator(delValue) || (delValue.equals("+") || delValue.equals("\u2212")))
                    {
                        //处理特殊符号
                        deleteLastChar(this.history);
                    }
                }

                deleteLastChar(this.input);

                deleteLastChar(this.expression);

                break;
            case 13: // 小数点
            {
                // pass check password
                if (isPasswordModeActive())
                {
                    isPeriodKey = true;
                    pass = true;
                    break;
                }

                if (this.state == 2)
                {
                    resetInput("");
                    this.state = 1;
                }

                appendOnly = this.input.length() > 0;
                if (appendOnly)
                {
                    final String inValue = charFromEnd(this.input, 1);

                    String origExpr = this.expression.toString();

                    // Only the operand after the last "=" is checked, so "1.5=2" still accepts a
                    // period for the 2 while "1=2.5" does not.
                    final int index = this.expression.lastIndexOf("=");

                    if (index > 0)
                    {
                        origExpr = origExpr.substring(index);
                    }

                    appendOnly = !".".equals(inValue) && !origExpr.contains(".");

                    // A period straight after an operator, or on empty input, gets a leading zero:
                    // input "3+" becomes "3+0." and expression "3=" becomes "3=0.".
                    isValuePeriod = appendOnly && "\u00d7+\u2212\u00f7".contains(inValue);
                }
                else
                {
                    isValuePeriod = true;
                    appendOnly = true;
                }

                // 小数点前补 0
                if (isValuePeriod)
                {
                    this.expression.append("0");
                    this.input.append("0");
                }

                break;
            }
            case 14: // 等号
            {
                // State 2 means a retained result is shown, so a repeated equals does nothing.
                if (this.state != 2)
                {
                    String expr = this.expression.toString();
                    String hist = this.history.toString();

                    if (this.passwordMode)
                    {
                        if (TextUtils.isEmpty(expr))
                        {
                            if (this.passwordCallback != null)
                            {
                                this.passwordCallback.showToast(2131755367);
                            }
                        }
                        else
                        {
                            boolean handled = false;
                            // With an active length, a wrong-length entry reports
                            // onPasswordInput(true, false); otherwise the whole expression goes to
                            // onResult as the candidate.
                            if (isPasswordModeActive() && expr.length() != this.passwordLength && this.passwordCallback != null)
                            {
                                this.passwordCallback.onPasswordInput(true, false);
                                handled = true;
                            }

                            if (!handled)
                            {
                                onResult(expr, "", true, false);
                            }
                        }
                    }
                    else if (hist.length() == 0 && !TextUtils.isEmpty(expr))
                    {
                        // 4 位或 6 位纯数字作为密码提交
                        if (expr.matches("^\\d{4}$") || expr.matches("^\\d{6}$"))
                        {
                            if (this.listener != null)
                            {
                                this.listener.onResult(expr, this.input.toString(), true, false);
                            }
                        }
                    }
                    else if (expr.contains("=") || this.history.length() > 0)
                    {
                        String lastValue = charFromEnd(this.expression, 1);

                        // Evaluation waits while the expression ends with "=" (a dangling
                        // operator, as in "12+") or with a period.
                        if (!"=".equals(lastValue) && !".".equals(lastValue))
                        {
                            Evaluator calc = (Evaluator) this.evaluator;
                            calc.listener = this;
                            calc.expression = expr;
                            calc.input = hist;
                            // Runs synchronously; the result or error comes back through this
                            // controller's onResult or onError.
                            calc.run();
                        }
                    }
                }

                // Keeps the state and display as they are after equals, so the input text does not
                // overwrite the shown result.
                splitText = true;

                break;
            }
            case 7:
            case 11:
            case 15:
            case 16: // 运算符
            {

                if (this.input.length() > 0)
                {
                    String tagValue = charFromEnd(this.input, 1);
                    isValuePeriod = "\u00d7+\u2212\u00f7".contains(tagValue);

                    // An operator cannot start the input. A second operator in a row replaces the
                    // first in input and history, and expression already ends with the first one's
                    // "=".
                    if (isValuePeriod)
                    {
                        // 连续输入运算符时替换上一个
                        if (!tagValue.equals(keyValue))
                        {
                            this.input.replace(this.input.length() - 1, this.input.length(), keyValue);

                            this.history.replace(this.history.length() - 1, this.history.length(), keyValue);
                        }

                        appendOnly = false;
                    }
                    else
                    {
                        appendOnly = true;
                    }
                }
                else
                {
                    appendOnly = false;
                }

                pass = true;

                break;
            }

            default:
                appendOnly = true;

                break;
        }

        boolean handlePassword = false;
        if(this.isPasswordModeActive())
        {
            // A digit is appended while input is shorter than passwordLength, and each further
            // digit reports (true, false). An operator reports (true, false) only when it would
            // append at full length, and (false, true) otherwise. Clear, delete and equals pass
            // through untouched because pass is false.
            if ((!isPeriodKey && !appendOnly) || this.input.length() < this.passwordLength)
            {
                if (pass)
                {
                    if (null != this.passwordCallback)
                    {
                        this.passwordCallback.onPasswordInput(false, true);
                    }
                    handlePassword = true;
                }
            }
            else
            {
                if (null != this.passwordCallback)
                {
                    this.passwordCallback.onPasswordInput(true, false);
                }

                handlePassword = true;
            }
        }

        if (handlePassword)
        {
            return;
        }

        if (appendOnly)
        {
            if (pass)
            {
                // An operator after a retained result tells the listener to clear the shown result
                // and keeps the result text as the left operand.
                if (this.state == 2)
                {
                    onResult("", this.input.toString(), false, false);
                }

                this.history.append(keyValue);
                // The expression must be non-empty here; the check stops a second "=" being added.
                if (!"=".equals(charFromEnd(this.expression, 1)))
                {
                    this.expression.append("=");
                }
            }
            else
            {
                if (this.state == 2)
                {
                    // A digit after a retained result discards it and starts afresh.
                    resetInput("");
                }

                this.expression.append(keyValue);
            }

            this.input.append(keyValue);
        }

        if (!splitText)
        {
            this.state = 1;
            final String inpVal = this.input.toString();

            if (this.display != null)
            {
                CalEditText editText = (CalEditText) this.display;
                // setState(1) is applied first, and the text is written only if the display then
                // reports state 1.
                editText.setState(1);
                if (1 == editText.state)
                {
                    editText.setText(inpVal);
                }
            }
        }

    }

    public final boolean isPasswordModeActive()
    {
        return passwordMode && passwordLength > 0;
    }

    /**
     * 清空数据
     */
    public void resetInput(String resetValue)
    {
        this.expression.delete(0, this.expression.length());
        this.history.delete(0, this.history.length());
        this.input.delete(0, this.input.length());

        // An empty value clears everything and notifies the listener and display. A non-empty
        // value seeds input and expression with it and sets state 2, so the next digit replaces it
        // and the next operator continues from it.
        if (TextUtils.isEmpty(resetValue))
        {
            this.onResult("", this.input.toString(), false, false);

            if (this.display != null)
            {
                CalEditText display = (CalEditText)this.display;
                display.setState(1);
                if (1 == display.state)
                {
                    display.setText(resetValue);
                }
            }
        }
        else
        {
            this.state = 2;

            this.input.append(resetValue);
            this.expression.append(resetValue);
        }
    }
}
