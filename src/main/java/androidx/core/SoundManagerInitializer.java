package androidx.core;

public final class SoundManagerInitializer extends LambdaBase implements NullaryFunction {
    public static final SoundManagerInitializer INSTANCE = new SoundManagerInitializer();

    public SoundManagerInitializer() {
        super(0);
    }

    @Override
    public final SoundManager invoke() {
        return new SoundManager();
    }
}
