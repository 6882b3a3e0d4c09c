// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level {

    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public long gameTime;

    /**
     * No build-height check, unlike Minecraft's, which returns null there.
     */
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public long getGameTime() {
        return gameTime;
    }
}
