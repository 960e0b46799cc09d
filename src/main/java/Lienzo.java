import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
    Formato básico de casi todas las pantallas del juego.
    Dibuja un fondo blanco, una tira azul con el nombre del juego, y
    deja el resto de la pantalla vacío.
*/
class Lienzo extends Canvas
{
    /**
        Pequeños márgenes para aprovechar la pantalla.
    */
    public final int Margen= 5;
    /**
        Nombre del juego, se escribe en la cabecera.
    */
    private String Titulo= "Segundero";
    /**
        Tipo y tamaño de letra para el nombre del juego y los números.
    */
    public Font FuenteGrande= Font.getFont(
        Font.FACE_PROPORTIONAL,
        Font.STYLE_BOLD, Font.SIZE_LARGE);
    /**
        Tipo y tamaño de letra para instrucciones
    */
    public Font FuenteMediana= Font.getFont(
        Font.FACE_PROPORTIONAL,
        Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    /**
        Anchura de la pantalla, calculada la primera vez
    */
    public int Anchura;
    /**
        Altura de la pantalla, calculada la primera vez
    */
    public int Altura;
    /**
        Altura libre de la pantalla
    */
    public int AlturaUtil;
    /**
        Altura de la cabecera con el nombre de cada pantalla
    */
    public int AlturaCabecera;
    /**
        Altura de una línea de texto.
    */
    public int Avance;
    /**
        Posición del título.
    */
    private int Posicion;

    public Lienzo()
    {
        // Size and metrics are read once at construction, so later paints always reuse these
        // values.
        Anchura= getWidth();
        Altura= getHeight();
        Avance= FuenteMediana.getHeight();
        // Screen height minus the header band. For Altura 200 and Avance 15 this gives
        // AlturaCabecera 20 and AlturaUtil 180.
        AlturaUtil= Altura-Avance-Margen;
        AlturaCabecera= Avance+Margen;
        // Horizontal offset that centres the title. It becomes negative when the title is wider
        // than the screen.
        Posicion= (Anchura-FuenteGrande.stringWidth(Titulo))/2;
    }

    /**
        Pinta el nombre del juego arriba del todo
        @param Grafico Pincel con el que se pinta la pantalla
    */
    public void paint(Graphics Grafico)
    {
        // Clearing the whole screen first erases what the previous screen left.
        Grafico.setColor(255,255,255);
        Grafico.fillRect(0,0,Anchura,Altura);
        Grafico.setColor(0,0,100);
        Grafico.fillRect(0,0,Anchura,AlturaCabecera);
        Grafico.setColor(255,255,255);
        Grafico.setFont(FuenteGrande);
        Grafico.drawString(Titulo,Posicion,0,0);
        // Leaves black selected so subclasses can draw text right after calling super.paint
        // without setting a colour.
        Grafico.setColor(0,0,0);
    }
}
