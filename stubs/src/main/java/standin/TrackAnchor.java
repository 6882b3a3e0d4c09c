// Stand-in for the track mod's block entity, which keeps the curves to its peer ends.
package standin;

import java.util.Map;

import com.simibubi.create.content.trains.track.BezierConnection;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TrackAnchor extends BlockEntity {

    private final Map<BlockPos, BezierConnection> curves;

    public TrackAnchor(Map<BlockPos, BezierConnection> curves) {
        this.curves = curves;
    }

    public Map<BlockPos, BezierConnection> getAnchorPeerCurvesView() {
        return curves;
    }
}
