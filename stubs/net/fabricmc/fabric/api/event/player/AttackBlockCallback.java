// Stand-in for Fabric API's attack-block event.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface AttackBlockCallback {
    /**
     * Only the last registered listener runs; Fabric tries each until one doesn't pass.
     */
    Event<AttackBlockCallback> EVENT = new Event<>();

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 direction);
}
