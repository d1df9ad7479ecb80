// Stand-in for Minecraft's ProjectileUtil (class_1675).
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    /**
     * Ignores maxSquared: only the segment bounds hits, while Minecraft also caps squared distance
     * with it.
     */
    public static class_3966 method_18075(class_1297 from, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxSquared) {
        class_3966 hit = null;
        double nearest = 1;
        for (class_1297 entity : from.method_37908().method_8333(from, box, predicate)) {
            class_238 b = entity.method_5829();
            // Where the segment enters and leaves the box, as fractions of it.
            double in = 0, out = nearest;
            for (double[] s : new double[][] {{b.minX(), b.maxX(), start.x(), end.x()}, {b.minY(), b.maxY(), start.y(), end.y()}, {b.minZ(), b.maxZ(), start.z(), end.z()}}) {
                double d = s[3] - s[2], t0 = (s[0] - s[2]) / d, t1 = (s[1] - s[2]) / d;
                in = Math.max(in, Math.min(t0, t1));
                out = Math.min(out, Math.max(t0, t1));
            }
            if (in <= out) {
                nearest = in;
                hit = new class_3966(entity);
            }
        }
        return hit;
    }
}
