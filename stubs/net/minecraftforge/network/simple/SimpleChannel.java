// Stand-in for Forge.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public static ServerPlayer server;

    private final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();

    /**
     * The id is ignored.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) { return new MessageBuilder<>(type); }
    /**
     * Unlike Forge, the message is delivered at once on the same thread, encoded and then decoded
     * through a new buffer, with the static server player as its sender.
     */
    public void sendToServer(Object message) { messages.get(message.getClass()).accept(message); }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type) { this.type = type; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

        public void add() {
            messages.put(type, message -> {
                FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
                encoder.accept(type.cast(message), buf);
                NetworkEvent.Context context = new NetworkEvent.Context(server);
                consumer.accept(decoder.apply(buf), () -> context);
            });
        }
    }
}
