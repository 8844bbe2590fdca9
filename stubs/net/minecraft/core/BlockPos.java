// Stand-in: see README.
package net.minecraft.core;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public double distSqr(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public BlockPos above(int distance) {
        return new BlockPos(x, y + distance, z);
    }

    public BlockPos below() {
        return above(-1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        // Gives "x y z" with spaces, unlike the game's labelled BlockPos{x=, y=, z=} form.
        return x + " " + y + " " + z;
    }
}
