/*
 * Evaluates a flat chain of numbers and operators. Operands come from expression split on "=", and
 * operators come from input, one per character, both queued left to right. Operations are applied
 * from the front, and multiplication and division take precedence because an addition followed by
 * × or ÷ is rotated to the back of both queues. The formatted result goes to listener.onResult and
 * failures go to onError. run drives one evaluation and then clears all state.
 */
package calc;

import android.os.Looper;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayDeque;

import veldaren.calculatorvault.photovault.hider.R;

import crash.CrashReporter;

import app.callback.ResultCallback;
import app.callback.SafeRunnable;

import res.ResourceUtils;

public class Evaluator implements SafeRunnable
{
    /**
     * Both deques are used at both ends: offer appends at the tail, while pop, push and peek work
     * at the head.
     */
    public final ArrayDeque<String> operatorStack;
    public final ArrayDeque<Double> operandStack;
    public ResultCallback listener;
    public String expression;
    public String input;

    public Evaluator()
    {
        this.operatorStack = new ArrayDeque<>();
        this.operandStack = new ArrayDeque<>();
    }

    public String formatResult(String number)
    {
        DecimalFormat mDecimalFormat = new DecimalFormat("#.#######E0");

        // DOWN truncates rather than rounds, keeping at most seven fraction digits in exponent
        // form; a trailing "E0" is then removed.
        mDecimalFormat.setRoundingMode(RoundingMode.DOWN);

        number = mDecimalFormat.format(new BigDecimal(number).doubleValue());

        if (number.endsWith("E0"))
        {
            number = number.substring(0, number.length() - 2);
        }

        return number;
    }

    public final void evaluateExpression()
    {
        double number;

        for (String data : expression.split("="))
        {
            if (!TextUtils.isEmpty(data))
            {
                try
                {
                    number = Double.parseDouble(data);
                }
                catch (NumberFormatException e)
                {
                    // An unparseable operand counts as 0.0 instead of aborting.
                    number = 0.0;
                }

                operandStack.offer(number);
            }
        }

        for (int i = 0; i < this.input.length(); i++)
        {
            this.operatorStack.offer(String.valueOf(this.input.charAt(i)));
        }

        double value = 0.0d;
        double valueA;
        double valueB;

        while (operandStack.size() > 1)
        {
            final String operator = this.operatorStack.pop();

            // valueA is the left operand and valueB the right.
            valueA = operandStack.pop();
            valueB = operandStack.pop();

            switch (operator)
            {
                case "\u00f7":
                {
                    // Division by zero reports the error string and returns without any result.
                    if (valueB == 0)
                    {
                        String message = ResourceUtils.getString(R.string.error_div_zero);

                        if (this.listener != null)
                        {
                            listener.onError(message);
                        }
                        return;
                    }

                    value = valueA / valueB;
                    break;
                }
                case "\u00d7":
                {
                    value = valueB * valueA;
                    break;
                }
                case "\u2212":
                {
                    // Subtraction becomes addition of the negated right operand: 10−2 is requeued
                    // as 10 + (−2) at the head.
                    this.operandStack.push(valueB * -1.0);
                    this.operandStack.push(valueA);
                    this.operatorStack.push("+");
                    continue;
                }
                default:
                {
                    final String peekData = this.operatorStack.peek();
                    // Take 2+3×4, with operands [2,3,4] and operators [+,×]. The + sees × next, so
                    // the queues become [3,4,2] and [×,+]. Then 3×4 gives [12,2], and 12+2 gives
                    // 14. A null peek counts as no operator.
                    final boolean isOperator = !TextUtils.isEmpty(peekData) && CalculatorController.isOperator(peekData);

                    if (!isOperator)
                    {
                        value = valueB + valueA;
                    }
                    else
                    {
                        // 后面是乘除时，加法移到队尾稍后计算
                        this.operatorStack.offer(operator);
                        this.operandStack.push(valueB);
                        this.operandStack.offer(valueA);
                        continue;
                    }
                }
            }

            this.operandStack.push(value);
        }

        // The result is delivered only on the main thread with a listener set.
        if (Looper.myLooper() == Looper.getMainLooper() && this.listener != null)
        {
            try
            {
                // BigDecimal(double) yields the exact binary expansion, hence the rounding below.
                String res = new BigDecimal(value).toPlainString();

                int mLen = 11;
                if (res.contains("."))
                {
                    String mZeroFront = "0.000000";
                    // Values starting "0.000000", or with 11 or more characters before the point,
                    // switch to exponent form.
                    if (res.startsWith(mZeroFront))
                    {
                        res = formatResult(res);
                    }
                    else
                    {
                        if (res.indexOf(".") >= mLen)
                        {
                            res = formatResult(res);
                        }
                        else
                        {
                            //数值转行小数点后10位四舍五入，然后去除末尾多余的0
                            res = new BigDecimal(res).setScale(10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                        }
                    }
                }
                else
                {
                    // Whole numbers of 11 or more characters, counting a minus sign, also switch
                    // to exponent form.
                    if (res.length() >= mLen)
                    {
                        res = formatResult(res);
                    }
                }

                listener.onResult(res, "", false, true);
            }
            catch (Exception e)
            {
                CrashReporter.getInstance().log("Cal result Exception: result = " + value);
                listener.onError(String.valueOf(e.getMessage()));
            }
        }

    }

    @Override
    public void run()
    {
        if (!TextUtils.isEmpty(this.expression) && !TextUtils.isEmpty(this.input))
        {
            try
            {
                evaluateExpression();
            }
            finally
            {
                // The fields are reset even after an error or early return, so the next call
                // starts clean.
                this.operatorStack.clear();
                this.operandStack.clear();
                this.expression = null;
                this.input = null;
            }
        }
    }
}
