// Stand-in: see README.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.monster.Monster;

public abstract class HumanoidMobRenderer<T extends Monster, M extends HumanoidModel<T>> extends EntityRenderer<T> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        // The model and shadow radius are dropped; the game keeps both for rendering.
        super(context);
    }
}
