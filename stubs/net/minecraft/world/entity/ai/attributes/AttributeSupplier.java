// Stand-in: see README.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
    public static class Builder {
        public Builder add(Attribute attribute, double value) {
            // The value is discarded and nothing is stored.
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier();
        }
    }
}
