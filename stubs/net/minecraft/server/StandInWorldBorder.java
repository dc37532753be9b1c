package net.minecraft.server;

/**
 * Shared base of each revision's stand-in WorldBorder: centre, size, and a size change under way
 * (its target and its time in milliseconds).
 */
public abstract class StandInWorldBorder {
    double centerX;
    double centerZ;
    double size = 60000000;
    double lerpTarget = size;
    long lerpTime;
    int warningDistance;

    public void setCenter(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    public void setSize(double size) {
        this.size = size;
        lerpTarget = size;
        lerpTime = 0;
    }

    public void transitionSizeBetween(double from, double to, long time) {
        size = from;
        lerpTarget = to;
        lerpTime = time;
    }

    public void setWarningDistance(int blocks) {
        warningDistance = blocks;
    }
}
