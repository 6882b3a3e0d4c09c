// Stand-in for Create's track curve: a straight run between two points.
package com.simibubi.create.content.trains.track;

import net.createmod.catnip.data.Couple;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BezierConnection {

    public final Couple<BlockPos> bePositions;
    private final Vec3 start;
    private final Vec3 end;

    public BezierConnection(Couple<BlockPos> bePositions, Vec3 start, Vec3 end) {
        this.bePositions = bePositions;
        this.start = start;
        this.end = end;
    }

    /**
     * Lerps between the points; Create's version evaluates a cubic Bézier.
     */
    public Vec3 getPosition(double t) {
        return start.add((end.x - start.x) * t, (end.y - start.y) * t, (end.z - start.z) * t);
    }
}
