// Stand-in: see README.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.level.Level;

public class Monster extends Entity {
    private final LookControl lookControl = new LookControl(this);

    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        registerGoals();
    }

    public static AttributeSupplier.Builder createMonsterAttributes() {
        // Returns an empty builder; the game's builder already holds attack damage and other base
        // attributes.
        return new AttributeSupplier.Builder();
    }

    protected void registerGoals() {
    }

    public LookControl getLookControl() {
        return lookControl;
    }
}
