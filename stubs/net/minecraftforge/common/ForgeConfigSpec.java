// Stand-in for Forge.
package net.minecraftforge.common;

public class ForgeConfigSpec {

    /**
     * Unlike Forge, this builder drops comments, sections and value names.
     */
    public static class Builder {
        public Builder comment(String comment) { return this; }
        public Builder push(String name) { return this; }
        public Builder pop() { return this; }
        public BooleanValue define(String name, boolean defaultValue) { return new BooleanValue(defaultValue); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }
        public Boolean get() { return value; }
        public void set(boolean value) { this.value = value; }
    }
}
