import javax.microedition.lcdui.Graphics;

/**
    Pantalla que muestra los puntos.
*/
class Info
    extends Lienzo
{
    /**
        Resultado de la partida. Un carácter por turno: '1' si
        acertó, '0' si falló.
    */
    private StringBuffer Resultado;
    /**
        Puntos obtenidos en la partida.
    */
    private int Puntos;
    /**
        Constructor del lienzo que muestra los puntos
    */
    public Info()
    {}

    /**
        Resultado de la partida
        @param NuevoResultado Un carácter por turno: '1' si
        acertó, '0' si falló.
    */
    public void setResultado(StringBuffer NuevoResultado)
    {
        // The buffer is kept, not copied, so later changes to it show on the next paint.
        Resultado= NuevoResultado;
    }
    /**
        Puntos de la partida
        @param NuevosPuntos Puntos obtenidos, pueden ser negativos.
    */
    public void setPuntos(int NuevosPuntos)
    {
        Puntos= NuevosPuntos;
    }
    /**
        Pinta los gráficos en la pantalla
        @param G Pincel con el que se pinta la pantalla
    */
    public void paint(Graphics G)
    {
        super.paint(G);
        G.setFont(FuenteMediana);
        // Rows are Avance apart and text starts at row 2; anchor 0 means top-left in MIDP.
        G.drawString("Partida terminada", Margen,
            2*(Avance), 0);
        G.drawString("Puntos: "+Puntos, Margen,
            3*(Avance), 0);
        G.drawString("Turnos (1 acierto, 0 fallo):", Margen,
            4*(Avance), 0);
        // setResultado must be called before the first paint, since a null buffer throws here.
        G.drawString(Resultado.toString(), Margen,
            5*(Avance), 0);
    }
}
