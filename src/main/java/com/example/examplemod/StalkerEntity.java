/*
 * Defines a monster with no goals and zero movement speed, so its own tick logic alone decides
 * what it does on the server. Outside cutscene mode it faces the nearest player within 500 blocks.
 * It vanishes in smoke with a sound when a player comes within 6 blocks, or when a player keeps
 * looking at it for 20 ticks in a row. In cutscene mode all of this is skipped, leaving movement
 * to the cutscene handler.
 */
package com.example.examplemod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class StalkerEntity extends Monster {

    /**
     * Consecutive server ticks the nearest player has looked at it; reset to zero whenever the
     * gaze breaks.
     */
    private int lookTicks = 0;

    /**
     * Set by the cutscene handler before the entity is added to the level.
     */
    public boolean isCutsceneMode = false;

    public StalkerEntity(EntityType<? extends net.minecraft.world.entity.monster.Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.0); // Tamamen durur, berbat görünmez
    }

    @Override
    protected void registerGoals() {
        // HİÇBİR GOAL YOK - Entity tamamen kendi kontrolünde
    }

    @Override
    public void tick() {
        // Vanilla ticking runs first, so a discard later in this tick happens after the normal
        // update.
        super.tick();

        if (!this.level().isClientSide) {

            if (isCutsceneMode) return;

            // 6 blok yakınında oyuncu varsa hemen kaybol
            Player closestPlayer = this.level().getNearestPlayer(this, 6.0);
            if (closestPlayer != null) {
                vanish();
                return;
            }

            // En yakın oyuncuyu bul — sadece tespit için, AI devre dışı
            Player targetPlayer = this.level().getNearestPlayer(this, 500.0);

            if (targetPlayer != null) {
                // Oyuncuya yalnızca BAKIYOR — yürümüyor
                this.getLookControl().setLookAt(targetPlayer, 180F, 180F);

                // Oyuncu bana bakıyor mu kontrol et
                if (isPlayerLookingAtMe(targetPlayer)) {
                    lookTicks++;
                    // Twenty ticks is one second of unbroken gaze, since any look-away resets the
                    // counter.
                    if (lookTicks >= 20) {
                        vanish();
                    }
                } else {
                    lookTicks = 0;
                }
            } else {
                lookTicks = 0;
            }
        }
    }

    private boolean isPlayerLookingAtMe(Player player) {
        Vec3 playerLook = player.getViewVector(1.0F).normalize();
        Vec3 toEntity = new Vec3(
                this.getX() - player.getX(),
                this.getEyeY() - player.getEyeY(),
                this.getZ() - player.getZ()
        ).normalize();

        // Both vectors are unit length, so the dot product is the cosine of the angle between the
        // player's view and the line to this entity's eyes.
        double dotProduct = playerLook.dot(toEntity);
        // 0.96 yaklaşık 16 derecelik konik bir bakış açısıdır
        return dotProduct > 0.96;
    }

    private void vanish() {
        // The cast holds because vanish is only reached inside the server-side branch of tick.
        ServerLevel serverLevel = (ServerLevel) this.level();
        serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                this.getX(), this.getY() + 1, this.getZ(),
                20, 0.3, 0.5, 0.3, 0.02);
        serverLevel.playSound(null, this.getX(), this.getY(), this.getZ(),
                SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0f, 0.5f);
        this.discard();
    }
}
