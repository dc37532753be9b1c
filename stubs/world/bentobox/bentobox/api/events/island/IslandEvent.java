package world.bentobox.bentobox.api.events.island;

import java.util.UUID;

import world.bentobox.bentobox.api.events.IslandBaseEvent;
import world.bentobox.bentobox.database.objects.Island;

/**
 * Stand-in for BentoBox's IslandEvent: the island events that the plug-in listens to.
 */
public final class IslandEvent {

    private IslandEvent() {
    }

    /**
     * Only island and player id are taken; BentoBox's own constructors take more, such as
     * location.
     */
    public static class IslandEnterEvent extends IslandBaseEvent {
        public IslandEnterEvent(Island island, UUID player) {
            super(island, player);
        }
    }

    public static class IslandCreateEvent extends IslandBaseEvent {
        public IslandCreateEvent(Island island, UUID player) {
            super(island, player);
        }
    }

    public static class IslandResetEvent extends IslandBaseEvent {
        public IslandResetEvent(Island island, UUID player) {
            super(island, player);
        }
    }

    public static class IslandExitEvent extends IslandBaseEvent {
        public IslandExitEvent(Island island, UUID player) {
            super(island, player);
        }
    }
}
