package com.ixneria.android.core.common.utils;

/**
 * Class for global utilities used in the entire application.
 */
public class Utilities
{
    /**
     * Default delta for float comparison.
     */
    public static final float DEFAULT_DELTA = 0.0001f;

    /**
     * Private constructor to prevent instancing.
     */
    private Utilities()
    {
    }

    /**
     * Compares two objects avoiding null exceptions.
     *
     * @param first  first object to compare.
     * @param second second object to compare.
     * @return true if both objects are equals, false otherwise.
     */
    public static boolean areEqual(final Object first, final Object second)
    {
        // Two nulls count as equal. A null first with a non-null second gives false without
        // calling equals.
        return first == second || (first != null && first.equals(second));
    }

    /**
     * for float point numbers, compare them with specified errors.
     *
     * @param first  first value.
     * @param second second value.
     * @param delta  allowed delta.
     * @return true if the values are the same within a delta, false otherwise.
     */
    public static boolean floatEquals(float first, float second, float delta)
    {
        final float diff = second - first;
        // The bound is inclusive, so a difference exactly equal to delta counts as equal. NaN on
        // either side always gives false.
        return Math.abs(diff) <= delta;
    }

    /**
     * for double point numbers, compare them with specified errors.
     *
     * @param first  first value.
     * @param second second value.
     * @param delta  allowed delta.
     * @return true if the values are the same within a delta, false otherwise.
     */
    public static boolean doubleEquals(double first, double second, double delta)
    {
        // Follows the same rule as floatEquals, including the inclusive bound and NaN giving
        // false.
        final double diff = second - first;
        return Math.abs(diff) <= delta;
    }

    /**
     * Hash function for multiple parameters.
     *
     * @param objects Parameters to be encapsulated into a hash.
     * @return Hash value for the entire object set.
     */
    public static int hash(Object... objects)
    {
        // A null array hashes to 0, whereas an empty argument list hashes to 1.
        if (objects == null)
        {
            return 0;
        }

        int result = 1;

        for (Object element : objects)
        {
            // Null elements add 0, and int overflow wraps silently. For example, element hashes 2
            // and 3 give 31*(31*1+2)+3 = 1026.
            result = 31 * result + (element == null ? 0 : element.hashCode());
        }

        return result;
    }
}
