/*
 * Orders InfoData by ascending distance. For distances 1.5 and 3.0, compare returns -1, so the
 * nearer item sorts first.
 */
package com.velbevel.googlemap.common;

import java.util.Comparator;

/**
 * 距离比较Comparator
 ***/
public class DistanceComparator implements Comparator<InfoData>
{

    @Override
    public int compare(InfoData lhs, InfoData rhs)
    {
        double leftDistance = lhs.getDistance(),
                rightDistance = rhs.getDistance();

        // A NaN distance fails both tests and compares equal to everything.
        if (leftDistance > rightDistance)
            return 1;
        else if (leftDistance < rightDistance)
            return -1;
        else
            return 0;
    }
}
