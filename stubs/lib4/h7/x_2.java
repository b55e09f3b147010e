package h7;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Stands for androidx.room.RoomSQLiteQuery (R8 name h7.x_2), a pooled query whose arguments are bound
 * by index. The real class is final with a private constructor and the app fills its pool itself
 * (fields w, b and v), so this is a replacement that works the same way.
 */
public final class x_2 implements SupportSQLiteQuery, SupportSQLiteProgram {
    private static final int NULL = 1, LONG = 2, DOUBLE = 3, STRING = 4, BLOB = 5;
    private static final int POOL_LIMIT = 15, DESIRED_POOL_SIZE = 10;

    /** The pool of released queries by capacity. */
    public static final TreeMap<Integer, x_2> w = new TreeMap<>();

    public final int capacity;
    /** The SQL text. */
    public volatile String b;
    /** The number of arguments. */
    public int v;
    final long[] longs;
    final double[] doubles;
    final String[] strings;
    final byte[][] blobs;
    final int[] types;

    public x_2(int capacity) {
        this.capacity = capacity;
        int size = capacity + 1;
        types = new int[size];
        longs = new long[size];
        doubles = new double[size];
        strings = new String[size];
        blobs = new byte[size][];
    }

    /** acquire: a pooled query of at least argCount arguments, or a new one. */
    public static x_2 a(String sql, int argCount) {
        synchronized (w) {
            java.util.Map.Entry<Integer, x_2> entry = w.ceilingEntry(argCount);
            if (entry != null) {
                w.remove(entry.getKey());
                x_2 query = entry.getValue();
                query.b = sql;
                query.v = argCount;
                return query;
            }
        }
        x_2 query = new x_2(argCount);
        query.b = sql;
        query.v = argCount;
        return query;
    }

    /** release: back into the pool, which is trimmed when it grows too big. */
    public void B() {
        synchronized (w) {
            w.put(capacity, this);
            if (w.size() > POOL_LIMIT) {
                int toBeRemoved = w.size() - DESIRED_POOL_SIZE;
                Iterator<Integer> it = w.descendingKeySet().iterator();
                while (toBeRemoved-- > 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }

    /** bindNull */
    public void M(int index) { bindNull(index); }

    /** bindLong */
    public void x(int index, long value) { bindLong(index, value); }

    /** bindString */
    public void l(int index, String value) { bindString(index, value); }

    @Override public String getSql() { return b; }

    @Override public int getArgCount() { return v; }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        for (int i = 1; i <= v; i++) {
            switch (types[i]) {
                case NULL: statement.bindNull(i); break;
                case LONG: statement.bindLong(i, longs[i]); break;
                case DOUBLE: statement.bindDouble(i, doubles[i]); break;
                case STRING: statement.bindString(i, strings[i]); break;
                case BLOB: statement.bindBlob(i, blobs[i]); break;
                default: break;
            }
        }
    }

    @Override public void bindNull(int index) { types[index] = NULL; }

    @Override public void bindLong(int index, long value) { types[index] = LONG; longs[index] = value; }

    @Override public void bindDouble(int index, double value) { types[index] = DOUBLE; doubles[index] = value; }

    @Override public void bindString(int index, String value) { types[index] = STRING; strings[index] = value; }

    @Override public void bindBlob(int index, byte[] value) { types[index] = BLOB; blobs[index] = value; }

    @Override
    public void clearBindings() {
        Arrays.fill(types, NULL);
        Arrays.fill(strings, null);
        Arrays.fill(blobs, null);
        b = null;
    }

    @Override public void close() {}
}
