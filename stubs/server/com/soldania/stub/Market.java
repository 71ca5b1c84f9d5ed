// Market part of the stub server: candles per market from a seeded random walk, answered as tickers and K-lines.
package com.soldania.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Market {
    private static final long MIN = 60_000L, HOUR = 60 * MIN, H6 = 6 * HOUR, DAY = 24 * HOUR, WEEK = 7 * DAY;
    private static final int MAX_CANDLES = 500;
    private static final Map<String, Long> INTERVALS = new LinkedHashMap<>();

    static {
        INTERVALS.put("1m", MIN);
        INTERVALS.put("5m", 5 * MIN);
        INTERVALS.put("15m", 15 * MIN);
        INTERVALS.put("30m", 30 * MIN);
        INTERVALS.put("1h", HOUR);
        INTERVALS.put("6h", H6);
        INTERVALS.put("1d", DAY);
        INTERVALS.put("7d", WEEK);
    }

    /** A market of the seed file: name prefix_base_quote and a base price. */
    static class Info { String name; double price; }

    static class Candle {
        long time;
        double open, high, low, close, volume;
        Candle(long time, double open, double high, double low, double close, double volume) {
            this.time = time; this.open = open; this.high = high; this.low = low; this.close = close; this.volume = volume;
        }
    }

    /**
     * One market: 1-minute candles from 9 days ago (enough for 200 hourly candles) up to now, grown as time passes,
     * and 6-hour candles for about four years before that (enough for 200 weekly candles).
     */
    private static class Series {
        final Info info;
        final Random rnd;
        final double drift;        // per minute; alternating sign, so some markets rise and some fall over 24h
        final int decimals;
        final List<Candle> coarse = new ArrayList<>(), fine = new ArrayList<>();

        Series(Info info, int index) {
            this.info = info;
            rnd = new Random(info.name.hashCode());
            drift = (index % 2 == 0 ? 1 : -1) * (0.005 + 0.01 * rnd.nextDouble()) / 1440;
            decimals = info.price >= 1000 ? 2 : info.price >= 1 ? 4 : 6;
        }

        /** A candle opening at price from, moving by drift plus noise. */
        Candle step(long time, double from, double drift, double sigma, double volume) {
            double to = from * Math.exp(drift + sigma * rnd.nextGaussian());
            double high = Math.max(from, to) * (1 + Math.abs(rnd.nextGaussian()) * sigma / 2);
            double low = Math.min(from, to) * (1 - Math.abs(rnd.nextGaussian()) * sigma / 2);
            return new Candle(time, from, high, low, to, volume * (0.3 + 1.4 * rnd.nextDouble()));
        }

        /** Adds 1-minute candles up to the minute holding now. */
        void advance(long now) {
            Candle last = fine.get(fine.size() - 1);
            for (long t = last.time + MIN; t <= now; t += MIN) {
                last = step(t, last.close, drift, 0.0007, 50_000 / info.price);
                fine.add(last);
            }
        }
    }

    private final Map<String, Series> markets = new LinkedHashMap<>();

    Market(List<Info> infos, long now) {
        long fineStart = now / H6 * H6 - 9 * DAY;
        for (Info info : infos) {
            Series s = new Series(info, markets.size());
            // the minute walk starts where its drift makes it end near the base price
            double start = info.price * Math.exp(-s.drift * (now - fineStart) / MIN);
            s.fine.add(s.step(fineStart, start, s.drift, 0.0007, 50_000 / info.price));
            s.advance(now);
            // 6-hour candles walked backwards from the first minute's open, pulled towards the base price
            double price = s.fine.get(0).open;
            for (long t = fineStart - H6; t > now - 4 * 365 * DAY; t -= H6) {
                Candle c = s.step(t, price, 0.003 * Math.log(info.price / price), 0.015, 360 * 50_000 / info.price);
                s.coarse.add(new Candle(t, c.close, c.high, c.low, c.open, c.volume));
                price = c.close;
            }
            Collections.reverse(s.coarse);
            markets.put(info.name, s);
        }
    }

    /** Page of tickers (offset page*size): m name, c last price, C change over 24h as a fraction, h 24h high. */
    List<Map<String, Object>> tickers(int page, int size) {
        if (page < 0 || size <= 0) throw new StubServer.Http(400, "bad page or size");
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        List<Series> all = new ArrayList<>(markets.values());
        for (long i = (long) page * size; i < all.size() && i < (long) (page + 1) * size; i++) {
            Series s = all.get((int) i);
            s.advance(now);
            List<Candle> f = s.fine;
            Candle last = f.get(f.size() - 1), dayAgo = f.get(f.size() - 1 - 1440);
            double high = 0;
            for (Candle c : f.subList(f.size() - 1440, f.size())) high = Math.max(high, c.high);
            out.add(StubServer.map("m", s.info.name, "c", round(last.close, s.decimals),
                    "C", round((last.close - dayAgo.close) / dayAgo.close, 6), "h", round(high, s.decimals)));
        }
        return out;
    }

    /** Candles from startTime to now at the interval, oldest first, at most the latest 500. */
    List<Map<String, Object>> kline(String market, String interval, String startTime) {
        Series s = markets.get(market);
        if (s == null) throw new StubServer.Http(400, "unknown market: " + market);
        Long step = INTERVALS.get(interval);
        if (step == null) throw new StubServer.Http(400, "unknown interval: " + interval + " (one of " + INTERVALS.keySet() + ")");
        long start;
        try {
            start = Long.parseLong(String.valueOf(startTime).trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Http(400, "startTime is not a number: " + startTime);
        }
        s.advance(System.currentTimeMillis());
        long offset = step == WEEK ? 4 * DAY : 0;                  // weeks start on Monday (1970-01-01 was a Thursday)
        long from = Math.floorDiv(start - offset, step) * step + offset;
        List<Candle> source = new ArrayList<>();
        if (step >= H6) source.addAll(s.coarse);                   // 6-hour candles only for intervals they divide
        source.addAll(s.fine);
        List<Candle> merged = new ArrayList<>();
        Candle cur = null;
        for (Candle c : source) {
            if (c.time < from) continue;
            long bucket = Math.floorDiv(c.time - offset, step) * step + offset;
            if (cur == null || cur.time != bucket) {
                cur = new Candle(bucket, c.open, c.high, c.low, c.close, c.volume);
                merged.add(cur);
            } else {
                cur.high = Math.max(cur.high, c.high);
                cur.low = Math.min(cur.low, c.low);
                cur.close = c.close;
                cur.volume += c.volume;
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Candle c : merged.subList(Math.max(0, merged.size() - MAX_CANDLES), merged.size())) {
            out.add(StubServer.map("time", c.time, "open", round(c.open, s.decimals), "high", round(c.high, s.decimals),
                    "low", round(c.low, s.decimals), "close", round(c.close, s.decimals), "volume", round(c.volume, 4)));
        }
        return out;
    }

    private static double round(double v, int decimals) {
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
