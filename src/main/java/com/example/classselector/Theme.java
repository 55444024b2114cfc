package com.example.classselector;

/**
 * Colour themes of the class menu; the first is the default. Every colour is ARGB except overlay,
 * which is RGB because the menu's fade supplies its alpha.
 */
public enum Theme {
    // overlay, panel, border, bar, barHot, barDim, fillHover, fillSelected, accentBase, text, textDim,
    // bright, desc
    DARK(0x08080C, 0xF0141419, 0xFF3C3C48, 0xFF50505E, 0xFFF0B030, 0xFF2E2E36, 0x40F0B030,
            0x80A06A10, 0xFF8A5A0C, 0xFFE6E6E6, 0xFF6E6E6E, 0xFFFFD36B, 0xFFB4B4B4),
    OCEAN(0x04101C, 0xF00C1C2A, 0xFF2A4A66, 0xFF3A6688, 0xFF4FC3F7, 0xFF1E3448, 0x404FC3F7,
            0x80206A96, 0xFF1A5A80, 0xFFE0F2FF, 0xFF5E7A90, 0xFF8FE0FF, 0xFFA8C8DC),
    FOREST(0x06100A, 0xF0122016, 0xFF2E4A34, 0xFF3E6A46, 0xFF7CCF5A, 0xFF22362A, 0x407CCF5A,
            0x804A8A34, 0xFF3A6E2A, 0xFFE6F4E0, 0xFF64806A, 0xFFB6F08E, 0xFFB0C8A8),
    NETHER(0x140404, 0xF0220C0C, 0xFF5A2020, 0xFF7A2C2C, 0xFFFF5A3C, 0xFF3E1818, 0x40FF5A3C,
            0x80A02818, 0xFF801E10, 0xFFFFE6E0, 0xFF8A6660, 0xFFFFA070, 0xFFD8B4AC);

    public final int overlay;
    public final int panel;
    public final int border;
    public final int bar;
    public final int barHot;
    public final int barDim;
    public final int fillHover;
    public final int fillSelected;
    public final int accentBase;
    public final int text;
    public final int textDim;
    public final int bright;
    public final int desc;

    Theme(int overlay, int panel, int border, int bar, int barHot, int barDim, int fillHover,
          int fillSelected, int accentBase, int text, int textDim, int bright, int desc) {
        this.overlay = overlay;
        this.panel = panel;
        this.border = border;
        this.bar = bar;
        this.barHot = barHot;
        this.barDim = barDim;
        this.fillHover = fillHover;
        this.fillSelected = fillSelected;
        this.accentBase = accentBase;
        this.text = text;
        this.textDim = textDim;
        this.bright = bright;
        this.desc = desc;
    }
}
