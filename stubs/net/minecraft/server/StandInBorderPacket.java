package net.minecraft.server;

/**
 * Shared base of each revision's stand-in PacketPlayOutWorldBorder: the action and the border as
 * it was when the packet was made, "<action> centre <x> <z> size <size> lerp <target> <ms>
 * warning <blocks>".
 */
public abstract class StandInBorderPacket {
    private final String text;

    protected StandInBorderPacket(StandInWorldBorder border, EnumWorldBorderAction action) {
        text = action + " centre " + border.centerX + " " + border.centerZ + " size " + border.size
                + " lerp " + border.lerpTarget + " " + border.lerpTime + " warning " + border.warningDistance;
    }

    @Override
    public String toString() {
        return text;
    }

    public enum EnumWorldBorderAction {
        SET_SIZE, LERP_SIZE, SET_CENTER, SET_WARNING_BLOCKS
    }
}
