/*
 * Subtracts b until a is at most b, so remainder(24000, 24000) stays 24000.
 */
package me.Drarotix.TimerCore.Utilities;

public class MathUtil {
    public static double remainder(double a, double b)
    {
        while (a>b)
        {
            a -= b;
        }
        return a;
    }
}
