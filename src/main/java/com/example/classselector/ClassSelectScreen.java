package com.example.classselector;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_6880;
import net.minecraft.class_746;

/**
 * The class menu screen: a paged list of classes and a preview panel,
 * drawn as flat rectangles over a fading dark overlay.
 */
public class ClassSelectScreen extends class_437 {

    /** Whole model scales up as the class is selected. */
    private static final float ZOOM_SELECTED = 1.15f;
    /** Play a click UI sound on hover? Set false to disable. */
    private static final boolean HOVER_SOUND = true;

    /**
     * Eight rows 24 apart from panelTop()+26 put the last row at +194..+214, clear of the nav
     * buttons at PANEL_H - 20 (+220).
     */
    private static final int PER_PAGE = 8;
    private static final int LIST_W = 118;
    private static final int GAP = 16;
    private static final int PANEL_W = 172;
    private static final int PANEL_H = 240;

    /** The 6 gear slots, hands first, then armor from head to feet. */
    private static final class_1304[] GEAR_SLOTS = {
            class_1304.field_6173, class_1304.field_6171, class_1304.field_6169,
            class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    private final List<ClassInfo> classes;
    /**
     * Start time for the overlay fade, which reaches full strength 350 ms after opening.
     */
    private final long openedAt = System.currentTimeMillis();

    private final List<FlatButton> entries = new ArrayList<>();
    /**
     * Absolute index into classes, not a position on the page; -1 means nothing is chosen.
     */
    private int selected = -1;
    private int page = 0;

    /** Current (animated) zoom factor, eased toward the target each frame. */
    private float zoom = 1.0f;
    private long lastNanos = System.nanoTime();

    // Hover-change detection so sounds fire once per change, not every frame.
    private int lastView = -2; // -2 = uninitialized
    /**
     * Starts at -1 (nothing hovered), so the first frame plays no hover sound.
     */
    private int lastHover = -1;

    public ClassSelectScreen(List<ClassInfo> classes) {
        super(class_2561.method_43470("ELIGE TU CLASE"));
        this.classes = classes;
    }

    /** Active theme colors. */
    private static Theme t() {
        return ClientTheme.get();
    }

    private int left() {
        // Centres the list, gap and panel as one block; a width of 480 gives (480 - 306) / 2 = 87.
        return (this.field_22789 - (LIST_W + GAP + PANEL_W)) / 2;
    }

    private int panelTop() {
        // Clamped to 4, so on a short screen the panel overflows at the bottom rather than off the
        // top; a height of 200 gives -20, then 4.
        return Math.max(4, (this.field_22790 - PANEL_H) / 2);
    }

    private int panelX() {
        return left() + LIST_W + GAP;
    }

    @Override
    protected void method_25426() {
        build();
    }

    private void build() {
        // build() runs after every state change, so old widgets are cleared first or buttons would
        // stack up.
        method_37067();
        entries.clear();

        int start = page * PER_PAGE;
        // The last page may be short: 10 classes on page 1 give rows 8..9.
        int end = Math.min(classes.size(), start + PER_PAGE);

        for (int i = start; i < end; i++) {
            // The lambda needs an effectively final copy of the loop index.
            final int idx = i;
            FlatButton b = new FlatButton(
                    left(), panelTop() + 26 + (i - start) * 24, LIST_W, 20,
                    class_2561.method_43470(ClassManager.colors(classes.get(i).name())),
                    btn -> {
                        if (HOVER_SOUND) play(class_3417.field_14920, 1.0f, 0.9f);
                        // Dropping to 1.0 lets the ease toward ZOOM_SELECTED play again.
                        zoom = 1.0f; // re-grow when picking a different class
                        selected = idx;
                        build();
                    },
                    Style.ENTRY);
            b.selectedEntry = (idx == selected);
            // While a class is chosen, only its own row stays active; it must be undone first.
            b.field_22763 = selected < 0 || idx == selected;
            entries.add(b);
            method_37063(b);
        }

        // Nav buttons appear only when the classes fill more than one page.
        if (classes.size() > PER_PAGE) {
            int y = panelTop() + PANEL_H - 20;
            FlatButton prev = new FlatButton(left(), y, 56, 18, class_2561.method_43470("<"),
                    btn -> {
                        if (HOVER_SOUND) play(class_3417.field_15015, 1.0f, 0.6f);
                        page--;
                        build();
                    }, Style.SMALL);
            FlatButton next = new FlatButton(left() + 62, y, 56, 18, class_2561.method_43470(">"),
                    btn -> {
                        if (HOVER_SOUND) play(class_3417.field_15015, 1.0f, 0.6f);
                        page++;
                        build();
                    }, Style.SMALL);
            // Paging is locked while a class is chosen, so the chosen row stays on the shown page.
            prev.field_22763 = page > 0 && selected < 0;
            next.field_22763 = end < classes.size() && selected < 0;
            method_37063(prev);
            method_37063(next);
        }

        if (selected >= 0) {
            int y = panelTop() + PANEL_H - 26;
            method_37063(new FlatButton(panelX() + 8, y, 52, 18,
                    class_2561.method_43470("Deshacer"),
                    btn -> {
                        if (HOVER_SOUND) play(class_3417.field_15015, 0.7f, 0.8f);
                        selected = -1;
                        build();
                    }, Style.SMALL));
            method_37063(new FlatButton(panelX() + 64, y, 100, 18,
                    class_2561.method_43470("CONFIRMAR"), btn -> confirm(), Style.ACCENT));
        }
    }

    private void confirm() {
        if (selected < 0) return;
        if (HOVER_SOUND) play(class_3417.field_14862, 1.0f, 1.0f);
        // This second sound plays even when HOVER_SOUND is false.
        play(class_3417.field_14709, 1.2f, 0.5f);
        // The server gets the class id, not the list index.
        Platform.sendSelect.accept(classes.get(selected).id());
        method_25419();
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float partialTick) {
        // Live fade-in from transparent to a near-opaque dark overlay.
        float fade = class_3532.method_15363((System.currentTimeMillis() - openedAt) / 350f, 0f, 1f);
        // The fade sets only the alpha byte (0..238); at 175 ms, fade 0.5 gives alpha 119. Any
        // alpha bits in the theme overlay would be OR'd into it.
        g.method_25294(0, 0, this.field_22789, this.field_22790, ((int) (fade * 238) << 24) | t().overlay);

        int lx = left();
        int top = panelTop();
        var font = class_310.method_1551().field_1772;

        // List header
        g.method_27535(font, this.field_22785, lx + 2, top + 6, t().bright);
        g.method_25294(lx, top + 18, lx + LIST_W, top + 19, t().bar);

        // Class index under the pointer, or -1.
        int hover = -1;
        for (int i = 0; i < entries.size(); i++) {
            // Page offset turns the row into an absolute class index; if rows overlap, the last
            // match wins.
            if (entries.get(i).method_49606()) hover = page * PER_PAGE + i;
        }

        if (HOVER_SOUND) {
            // Sound only when hovering ANOTHER entry (high tick), never on leave.
            if (hover != lastHover) {
                // No sound while a class is chosen, but lastHover still updates, so undoing does
                // not fire a stale tick.
                if (hover >= 0 && selected < 0) {
                    play(class_3417.field_15015, 1.7f, 0.18f);
                }
                lastHover = hover;
            }
        }

        // View = hover preview; a selection overrides and stays fully zoomed.
        int view = selected >= 0 ? selected : hover;
        if (view != lastView) {
            lastView = view;
            // Each new preview starts at 0.88 and eases back up to 1.0.
            if (selected < 0) zoom = 0.88f; // preview: slightly zoomed out
        }

        // Smoothly ease zoom toward the target (re-grows after an undo).
        long now = System.nanoTime();
        // dt is capped at 0.1 s so a stalled frame does not jump. At 60 fps the step is about 0.2
        // of the remaining gap.
        float dt = Math.min(0.1f, (now - lastNanos) / 1_000_000_000f);
        lastNanos = now;
        float target = selected >= 0 ? ZOOM_SELECTED : 1.0f;
        zoom += (target - zoom) * Math.min(1f, dt * 12.0f);

        // With nothing hovered or chosen, only the overlay and list header are drawn.
        if (view < 0 || view >= classes.size()) return;
        ClassInfo ci = classes.get(view);

        int px = panelX();
        int cx = px + PANEL_W / 2;

        // Panel
        g.method_25294(px - 1, top - 1, px + PANEL_W + 1, top + PANEL_H + 1, t().border);
        g.method_25294(px, top, px + PANEL_W, top + PANEL_H, t().panel);
        g.method_27534(font, class_2561.method_43470(ClassManager.colors(ci.name())), cx, top + 7, 0xFFFFFFFF);
        g.method_25294(px + 10, top + 19, px + PANEL_W - 10, top + 20, t().bar);

        // 3D player model.
        renderPlayer(g, px + 16, top + 22, px + PANEL_W - 16, top + 98, mouseX, mouseY, ci);

        // Description
        int y = top + 102;
        var lines = font.method_1728(
                class_2561.method_43470(ClassManager.colors(ci.description())), PANEL_W - 20);
        // At most three lines (+102..+132), so text stays above the stats separator at +134.
        for (int i = 0; i < Math.min(lines.size(), 3); i++) {
            g.method_35720(font, lines.get(i), cx - font.method_30880(lines.get(i)) / 2, y, t().desc);
            y += 10;
        }

        // Stats and starting gear show only for a chosen class, not a hover preview.
        if (selected < 0) return;

        // Stats
        g.method_25294(px + 10, top + 134, px + PANEL_W - 10, top + 135, t().bar);
        y = top + 139;
        // At most four lines (+139..+179), ending above the "Equipo inicial" label at +181.
        for (int i = 0; i < Math.min(ci.stats().size(), 4); i++) {
            class_2561 line = class_2561.method_43470(statLine(ci.stats().get(i)));
            g.method_27535(font, line, cx - font.method_27525(line) / 2, y, 0xFFFFFFFF);
            y += 10;
        }

        // Items
        g.method_27534(font, class_2561.method_43470("Equipo inicial"), cx, top + 181, t().bright);
        int count = ci.preview().size();
        // Icons step 20 with 16 px each, so the row width is count * 20 - 4; three items give 56,
        // starting at cx - 28.
        int iconX = cx - (count * 20 - 4) / 2;
        for (class_1799 stack : ci.preview()) {
            g.method_51427(stack, iconX, top + 192);
            g.method_51431(font, stack, iconX, top + 192);
            iconX += 20;
        }
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25394(g, mouseX, mouseY, partialTick);
    }

    /** Plays a UI sound at the given pitch and volume. */
    private static void play(class_3414 sound, float pitch, float baseVolume) {
        class_310.method_1551().method_1483().method_4873(class_1109.method_4757(sound, pitch, baseVolume));
    }

    private static void play(class_6880<class_3414> sound, float pitch, float baseVolume) {
        play(sound.comp_349(), pitch, baseVolume);
    }

    /** Renders a large 3D player wearing the class's gear. */
    private void renderPlayer(class_332 g, int x1, int y1, int x2, int y2, int mouseX, int mouseY, ClassInfo ci) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return;

        // Swap in the selected class's gear, render, then ALWAYS restore
        // the player's real equipment (try/finally guards against any throw).
        class_1799[] saved = new class_1799[GEAR_SLOTS.length];
        // All six slots are saved before any change, so the finally block can restore every one.
        for (int i = 0; i < GEAR_SLOTS.length; i++) saved[i] = player.method_6118(GEAR_SLOTS[i]);
        try {
            for (int i = 0; i < GEAR_SLOTS.length; i++) {
                // Slots past the end of the class's gear list are set empty, not left as the
                // player's own.
                class_1799 stack = i < ci.gear().size() ? ci.gear().get(i).method_7972() : class_1799.field_8037;
                player.method_5673(GEAR_SLOTS[i], stack);
            }
            // Model size follows the animated zoom.
            int size = Math.round(34f * zoom);
            class_490.method_2486(g, x1, y1, x2, y2, size, 0.0625f, mouseX, mouseY, player);
        } finally {
            for (int i = 0; i < GEAR_SLOTS.length; i++) player.method_5673(GEAR_SLOTS[i], saved[i]);
        }
    }

    /**
     * Formats a data-authored stat line for display. Lines that already
     * carry a {@code §} color code are shown as-is; the rest get a default
     * color by their leading sign.
     */
    private static String statLine(String raw) {
        String s = ClassManager.colors(raw);
        // Checked after colors(), so codes it produces also count as already coloured.
        if (s.contains("§")) return s;
        if (s.startsWith("+")) return "§a" + s;
        if (s.startsWith("-")) return "§c" + s;
        return "§7" + s;
    }

    /** Visual style for {@link FlatButton}. */
    private enum Style {
        /** Class-list row. */
        ENTRY,
        /** CONFIRMAR: accent fill, white text. */
        ACCENT,
        /** Small nav buttons (< > Deshacer): flat, hover-only fill. */
        SMALL
    }

    /** Flat, bevel-free button that plays no press sound of its own. */
    private static final class FlatButton extends class_4185 {
        private final Style style;

        /** Persistent "selected" flag for {@link Style#ENTRY} rows: selected
         *  fill and white text, independent of hover. */
        boolean selectedEntry;

        FlatButton(int x, int y, int w, int h, class_2561 msg, class_4185.class_4241 onPress, Style style) {
            super(x, y, w, h, msg, onPress, field_40754);
            this.style = style;
        }

        /** Silences the vanilla press sound; the screen plays its own. */
        @Override
        public void method_25354(class_1144 handler) {}

        @Override
        protected void method_48579(class_332 g, int mouseX, int mouseY, float partialTick) {
            // Only active buttons highlight on hover.
            boolean hot = method_49606() && field_22763;
            int x = method_46426(), y = method_46427(), w = method_25368(), h = method_25364();

            int fill = 0, bar = t().bar, text = t().text;
            switch (style) {
                case ENTRY -> {
                    if (selectedEntry) {
                        fill = t().fillSelected;
                        bar = t().barHot;
                        text = 0xFFFFFFFF;
                    } else if (hot) {
                        fill = t().fillHover;
                        bar = t().barHot;
                        text = 0xFFFFFFFF;
                    } else if (!field_22763) {
                        bar = t().barDim;
                        text = t().textDim;
                    }
                }
                case ACCENT -> {
                    fill = hot ? t().fillSelected : t().accentBase;
                    bar = t().barHot;
                    text = 0xFFFFFFFF;
                }
                case SMALL -> {
                    fill = hot ? 0x40FFFFFF : 0;
                    bar = 0;
                    text = !field_22763 ? t().textDim : (hot ? 0xFFFFFFFF : t().desc);
                }
            }

            // A colour of exactly 0 means "draw nothing" for both fill and bar.
            if (fill != 0) g.method_25294(x, y, x + w, y + h, fill);
            if (bar != 0) g.method_25294(x, y, x + 2, y + h, bar);

            var font = class_310.method_1551().field_1772;
            // Centres 8 px text: a height of 20 gives an offset of 6, and 18 gives 5.
            g.method_27534(font, method_25369(), x + w / 2, y + (h - 8) / 2, text);
        }
    }
}
