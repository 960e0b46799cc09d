import javax.microedition.lcdui.Graphics;

/**
    Pantalla inicial con las instrucciones del juego.
*/
class LienzoExplicacion
    extends Lienzo
{
    /**
        Líneas de las instrucciones, una por renglón.
    */
    private final String Lineas[]= new String[]{
        "Ver\u00e1s un n\u00famero durante",
        "un segundo. Escr\u00edbelo",
        "despu\u00e9s de verlo.",
        "Si aciertas, ganas puntos",
        "y el siguiente n\u00famero",
        "tiene una cifra m\u00e1s.",
        "Si fallas, pierdes puntos",
        "y tiene una cifra menos.",
        "La partida dura diez turnos.",
        "Pulsa Jugar para empezar."};
    /**
        Constructor del lienzo con las instrucciones
    */
    public LienzoExplicacion()
    {}

    /**
        Pinta los gráficos en la pantalla
        @param G Pincel con el que se pinta la pantalla
    */
    public void paint(Graphics G)
    {
        super.paint(G);
        G.setFont(FuenteMediana);
        for(int Cont= 0; Cont < Lineas.length; Cont++)
        {
            // Line Cont goes on row Cont+2, so the ten lines fill rows 2 to 11. drawString does
            // not wrap, so each line must fit the screen width on its own.
            G.drawString(Lineas[Cont], Margen,
                (Cont+2)*(Avance), 0);
        }
    }
}
