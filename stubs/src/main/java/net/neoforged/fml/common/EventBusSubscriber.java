// Stand-in for FML's annotation that registers a class's static listeners on the game's bus.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface EventBusSubscriber {

    String modid();

    Dist[] value();
}
