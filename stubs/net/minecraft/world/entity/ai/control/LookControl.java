// Stand-in: see README.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;

public class LookControl {
    private final Monster mob;

    public LookControl(Monster mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity target, float maxYawChange, float maxPitchChange) {
        double dx = target.getX() - mob.getX(), dy = target.getEyeY() - mob.getEyeY(), dz = target.getZ() - mob.getZ();
        // Turns at once and ignores both limits; the game turns gradually over later ticks.
        mob.setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
