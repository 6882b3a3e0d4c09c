// Stand-in for Catnip's Outliner: keeps each slot's latest line instead of drawing it.
package net.createmod.catnip.outliner;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.phys.Vec3;

public class Outliner {

    private static final Outliner INSTANCE = new Outliner();

    /**
     * Lines never expire here; Catnip fades outlines not shown again each tick.
     */
    public final Map<Object, Line> lines = new LinkedHashMap<>();

    public static Outliner getInstance() {
        return INSTANCE;
    }

    public Line showLine(Object slot, Vec3 start, Vec3 end) {
        Line line = new Line(start, end);
        lines.put(slot, line);
        return line;
    }

    public static class Line {

        public final Vec3 start;
        public final Vec3 end;
        public int colour;

        Line(Vec3 start, Vec3 end) {
            this.start = start;
            this.end = end;
        }

        public Line colored(int rgb) {
            colour = rgb;
            return this;
        }

        /**
         * Width is ignored here, unlike Catnip.
         */
        public Line lineWidth(float width) {
            return this;
        }

        public Line disableLineNormals() {
            return this;
        }

        public Line lightmap(int light) {
            return this;
        }
    }
}
